/*
 * Runs on the UI thread after IM login succeeds: it opens the home tabs, stores the IM user name,
 * initialises easeManager and finishes the login screen.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import com.aldador.golf.component.MyApplication;
import common.net.api.model.TokenResponse;

class LoginHomeNavigator implements Runnable {
	LoginHomeNavigator(LoginImCallback imCallback, TokenResponse loginResult) {
		this .imCallback = imCallback;
		this .loginResult = loginResult;
	}

	final LoginImCallback imCallback;
	private final TokenResponse loginResult;

	@Override
	public void run() {
		Intent intent = new Intent(imCallback.login.self, TabActivityHome.class);
		// NEW_TASK with CLEAR_TASK empties the task first, so Back from home does not return to
		// login.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		imCallback.login.startActivity(intent);
		MyApplication.getInstance().setUserName(loginResult.im_user);
		MyApplication.easeManager
				.onInit(MyApplication.getInstance().getApplicationContext());
		imCallback.login.finish();
	}
}
