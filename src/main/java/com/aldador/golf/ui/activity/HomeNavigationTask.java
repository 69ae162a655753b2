package com.aldador.golf.ui.activity;

import android.content.Intent;

import com.aldador.golf.component.MyApplication;

import common.net.api.model.TokenResponse;

class HomeNavigationTask implements Runnable {
    final ImLoginCallback imCallback;
    private final TokenResponse loginResult;

    HomeNavigationTask(ImLoginCallback callback, TokenResponse tokenResponse) {
        imCallback = callback;
        loginResult = tokenResponse;
    }

    @Override
    public void run() {
        Intent intent = new Intent(imCallback.registerActivity.context,
                TabActivityHome.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity below the new one, so Back from
        // the home screen cannot return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        imCallback.registerActivity.startActivity(intent);
        // im_user is set here as well as in ImLoginCallback.onSuccess, with the same TokenResponse
        // value.
        MyApplication.getInstance().setUserName(loginResult.im_user);
        MyApplication.easeManager.onInit(MyApplication.getInstance()
                .getApplicationContext());
        imCallback.registerActivity.finish();
    }
}
