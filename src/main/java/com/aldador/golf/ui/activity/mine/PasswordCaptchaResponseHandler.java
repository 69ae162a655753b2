/*
 * Handles the change-password captcha reply. It dismisses the loading indicator first. On success
 * it starts the activity's countdown timer and shows a sent toast; otherwise it shows a failure
 * toast.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class PasswordCaptchaResponseHandler extends HttpCallback<OperationResponse> {

    final ActivityChangePassword activity;

    PasswordCaptchaResponseHandler(ActivityChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        // The cast assumes the response is an OperationResponse; any other type throws
        // ClassCastException.
        OperationResponse operationResponse = (OperationResponse) response;
        if (operationResponse.isOK()) {
            // The timer starts only after the server reports success, so a failed send does not
            // start it.
            activity.countDownTimer.start();
            CommonUtils.showToast(activity, "验证码发送成功，请注意查收", true);
        } else {
            CommonUtils.showToast(activity, "验证码失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String message) {

    }
}
