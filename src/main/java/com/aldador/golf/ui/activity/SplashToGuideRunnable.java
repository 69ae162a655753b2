/*
 * Opens the guide screen from the splash screen and finishes the splash so Back does not return to
 * it.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

class SplashToGuideRunnable implements Runnable {
	SplashToGuideRunnable(ActivitySplash splash) {
		this.splash = splash;
	}

	final ActivitySplash splash;

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(splash.appContext, ActivityGuide.class);
		splash.startActivity(intent);
		splash.finish();
	}
}
