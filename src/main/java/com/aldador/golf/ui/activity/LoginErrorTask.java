/*
 * Runnable run after a failed IM login: it dismisses the shared loading indicator, then shows a
 * short toast joining the localized login-failed text with the error message it was given.
 */
package com.aldador.golf.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

import common.net.tool.CommonUtils;

class LoginErrorTask implements Runnable {
    final ImLoginCallback imCallback;
    private final String errorMessage;

    LoginErrorTask(ImLoginCallback callback, String message) {
        imCallback = callback;
        errorMessage = message;
    }

    @Override
    public void run() {
        CommonUtils.cancelLoading();
        Toast.makeText(
                        imCallback.registerActivity
                                .getApplicationContext(),
                        imCallback.registerActivity.getString(R.string.Login_failed)
                                + errorMessage, Toast.LENGTH_SHORT).show();
    }
}
