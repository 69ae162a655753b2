/*
 * Runnable that sends the splash screen on to login through goToLogin.
 */
package com.aldador.golf.ui.activity;

class SplashRunnable implements Runnable {
	SplashRunnable(ActivitySplash splash) {
		this .splash = splash;
	}

	final ActivitySplash splash;

	@Override
	public void run() {
		splash.goToLogin();
	}

}
