/*
 * Posted to the UI thread by LoginImCallback.onError: it dismisses the loading indicator and shows
 * the Login_failed text followed by the IM error message.
 */
package com.aldador.golf.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;
import common.net.tool.CommonUtils;

class LoginFailedToastRunnable implements Runnable {
	LoginFailedToastRunnable(LoginImCallback imCallback, String message) {
		this .imCallback = imCallback;
		this .message = message;
	}

	final LoginImCallback imCallback;
	private final String message;

	@Override
	public void run() {
		CommonUtils.cancelLoading();
		Toast.makeText(
				imCallback.login.getApplicationContext(),
				imCallback.login.getString(R.string.Login_failed) + message,
				Toast.LENGTH_SHORT).show();
	}
}
