/*
 * Posted when loading groups or conversations throws after IM login: logs the user out with no
 * callback and shows login_failure_failed as a long toast.
 */
package com.aldador.golf.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;

class LoginLogoutToastRunnable implements Runnable {
	LoginLogoutToastRunnable(LoginImCallback imCallback) {
		this .imCallback = imCallback;
	}

	final LoginImCallback imCallback;

	@Override
	public void run() {
		MyApplication.getInstance().logout(null);
		Toast.makeText(
				imCallback.login.getApplicationContext(),
				R.string.login_failure_failed, Toast.LENGTH_LONG).show();
	}
}
