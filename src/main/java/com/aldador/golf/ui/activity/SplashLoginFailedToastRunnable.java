/*
 * Posted to the UI thread when the splash screen's IM login fails: dismisses loading, shows
 * Login_failed plus the error message, then falls back to the login screen.
 */
package com.aldador.golf.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;
import common.net.tool.CommonUtils;

class SplashLoginFailedToastRunnable implements Runnable {
	SplashLoginFailedToastRunnable(SplashImLoginCallback imCallback,
			String message) {
		this .imCallback = imCallback;
		this .message = message;
	}

	final SplashImLoginCallback imCallback;
	private final String message;

	@Override
	public void run() {
		CommonUtils.cancelLoading();
		Toast.makeText(
				imCallback.splash.getApplicationContext(),
				imCallback.splash.getString(R.string.Login_failed) + message,
				Toast.LENGTH_SHORT).show();
		imCallback.splash.goToLogin();
	}
}
