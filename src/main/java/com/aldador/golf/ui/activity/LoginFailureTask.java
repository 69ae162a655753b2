/*
 * Runnable that logs the user out of the application, passing null to logout, then shows a long
 * login-failure toast using the registering activity's application context.
 */
package com.aldador.golf.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;

class LoginFailureTask implements Runnable {
    final ImLoginCallback imCallback;

    LoginFailureTask(ImLoginCallback callback) {
        imCallback = callback;
    }

    @Override
    public void run() {
        MyApplication.getInstance().logout(null);
        Toast.makeText(
                        imCallback.registerActivity.getApplicationContext(),
                        R.string.login_failure_failed, Toast.LENGTH_LONG)
                .show();
    }
}
