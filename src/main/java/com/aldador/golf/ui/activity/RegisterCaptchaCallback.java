/*
 * Handles the reply to a registration captcha request: it dismisses the loading indicator, and on
 * an OK result starts the activity's countdown timer before showing a success toast; otherwise it
 * shows a failure toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class RegisterCaptchaCallback extends HttpCallback<OperationResponse> {
    final ActivityRegisterNext registerActivity;

    RegisterCaptchaCallback(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        // The cast assumes the delivered data is an OperationResponse; any other type throws
        // ClassCastException.
        if (((OperationResponse) data).isOK()) {
            registerActivity.countDownTimer.start();
            CommonUtils.showToast(registerActivity.context, "验证码成功", true);
        } else {
            CommonUtils.showToast(registerActivity.context, "验证码失败", true);
        }
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
