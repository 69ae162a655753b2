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
        NetManager.tempPath = tokenResponse.im_user;

        NetManager.timeoutSeconds = Integer.parseInt(CommonUtils
                .spliteString(NetManager.tempPath, '_')[1]);
        NetManager.cachePath = tokenResponse.refresh_token;
        NetManager.lastSyncTime = tokenResponse.expires_time;
        EMChat.getInstance().setAutoLogin(true);
        MyApplication.getInstance().setIsAutoLogin(true);
        registerActivity.login2(tokenResponse);
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
