package com.aldador.golf.ui.activity;

import common.net.api.NetManager;
import common.net.api.model.TokenResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class LoginCallback extends HttpCallback<TokenResponse> {
    final ActivityMyGameSelectGround ground;

    LoginCallback(ActivityMyGameSelectGround ground) {
        this.ground = ground;
    }

    @Override
    public void handleResponse(final Object o) {
        final TokenResponse tokenResponse = (TokenResponse) o;
        NetManager.accessToken = tokenResponse.access_token;
        NetManager.imUser = tokenResponse.im_user;

        // userId comes from the second piece that spliteString returns for im_user and '_'. If
        // that piece is missing or is not a decimal integer this throws, and the fields set after
        // this line keep their old values.
        NetManager.userId = Integer.parseInt(CommonUtils
                .spliteString(NetManager.imUser, '_')[1]);
        NetManager.refreshToken = tokenResponse.refresh_token;
        NetManager.expiresTime = tokenResponse.expires_time;
        NetManager.loggedIn = true;

        CommonUtils.showToast(ground.context, "登录成功", true);
        // The city list is requested only after the access token has been stored in NetManager.
        ground.getCityList();
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
