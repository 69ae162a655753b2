/*
 * Handles the captcha reply by starting the resend countdown on success, or showing a failure
 * toast.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

/**
 * 获取验证码响应处理类
 */
class CaptchaResponseHandler extends HttpCallback<OperationResponse> {


    final ActivityInputMobile activity;

    CaptchaResponseHandler(ActivityInputMobile activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {

        CommonUtils.cancelLoading();
        // The countdown starts only on success, so after a failure the send button stays clickable
        // and the user can try again straight away.
        if (((OperationResponse) response).isOK()) {
            activity.countDownTimer.start();
            CommonUtils.showToast(activity, "验证码发送成功，请注意查收", true);
        } else {
            CommonUtils.showToast(activity, "验证码失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {

    }
}
