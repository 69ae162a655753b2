/*
 * Handles the reply to a password-reset captcha request: it dismisses the loading indicator, then
 * starts the reset activity's countdown and shows a success toast when the result is OK, or shows
 * a failure toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ResetCaptchaCallback extends HttpCallback<OperationResponse> {
    final ActivityResetPassword resetActivity;

    ResetCaptchaCallback(ActivityResetPassword next) {
        resetActivity = next;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        // The timer starts only on success, so a rejected request leaves the countdown untouched.
        if (((OperationResponse) data).isOK()) {
            resetActivity.countDownTimer.start();
            CommonUtils.showToast(resetActivity.context, "验证码成功", true);
        } else {
            CommonUtils.showToast(resetActivity.context, "验证码失败", true);
        }
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
