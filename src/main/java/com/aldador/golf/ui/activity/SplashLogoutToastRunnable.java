/*
 * Posted when loading groups, conversations or friends throws after the splash screen's IM login:
 * logs the user out with no callback and shows a long failure toast.
 */
package com.aldador.golf.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;

class SplashLogoutToastRunnable implements Runnable {
	SplashLogoutToastRunnable(SplashImLoginCallback imCallback) {
		this .imCallback = imCallback;
	}

	final SplashImLoginCallback imCallback;

	@Override
	public void run() {
		MyApplication.getInstance().logout(null);
		Toast.makeText(
				imCallback.splash.getApplicationContext(),
				R.string.login_failure_failed, Toast.LENGTH_LONG).show();
	}
}
