package com.aldador.golf.ui.activity;

import common.net.api.NetManager;
import common.net.api.model.UserIdResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class RegisterCallback extends HttpCallback<UserIdResponse> {
    final ActivityRegisterNext registerActivity;

    RegisterCallback(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        UserIdResponse userIdResponse = (UserIdResponse) data;
        // LoginCallback and LoginSuccessCallback both overwrite NetManager.userId with the id
        // parsed from im_user when they run.
        NetManager.userId = userIdResponse.user_id;
        CommonUtils.showToast(registerActivity.context, "注册成功", true);
        registerActivity.login();
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
