package com.aldador.golf.ui.activity;

import com.aldador.golf.component.MyApplication;
import com.easemob.chat.EMChat;

import common.net.api.NetManager;
import common.net.api.model.TokenResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class LoginSuccessCallback extends HttpCallback<TokenResponse> {
    final ActivityRegisterNext registerActivity;

    LoginSuccessCallback(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        TokenResponse tokenResponse = (TokenResponse) data;
        NetManager.accessToken = tokenResponse.access_token;
        NetManager.imUser = tokenResponse.im_user;

        // Parses userId from spliteString's second piece of im_user, as LoginCallback does; a
        // missing or non-numeric piece throws here, before auto-login is switched on.
        NetManager.userId = Integer.parseInt(CommonUtils
                .spliteString(NetManager.imUser, '_')[1]);
        NetManager.refreshToken = tokenResponse.refresh_token;
        NetManager.expiresTime = tokenResponse.expires_time;
        EMChat.getInstance().setAutoLogin(true);
        MyApplication.getInstance().setIsAutoLogin(true);
        // NetManager.loggedIn is left unchanged here; ImLoginCallback.onSuccess is where it is set
        // true after chat login.
        registerActivity.loginChat(tokenResponse);
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
