/*
 * Finishes the splash activity reached through the navigator's IM login callback.
 */
package com.aldador.golf.ui.activity;

class FinishActivityRunnable implements Runnable {
	FinishActivityRunnable(SplashHomeNavigator navigator) {
		this .navigator = navigator;
	}

	final SplashHomeNavigator navigator;

	@Override
	public void run() {
		navigator.imCallback.splash.finish();
	}
}
