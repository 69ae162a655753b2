package com.aldador.golf.ui.activity;

import android.content.Intent;

import com.aldador.golf.util.ToastUtil;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ResetPasswordCallback extends HttpCallback<OperationResponse> {
    final ActivityResetPassword resetActivity;

    ResetPasswordCallback(ActivityResetPassword next) {
        resetActivity = next;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        if (((OperationResponse) data).isOK()) {
            CommonUtils.showToast(resetActivity.context, "密码设置成功", true);
            Intent intent = new Intent();
            intent.setClass(resetActivity.context, ActivityLogin.class);
            // The extras are read from the inputs when the response arrives, so ActivityLogin gets
            // whatever the fields hold at that moment.
            intent.putExtra("phone", resetActivity.phoneInput.getText().toString());
            intent.putExtra("password", resetActivity.passwordInput.getText().toString());
            resetActivity.startActivity(intent);
        } else {
            CommonUtils.showToast(resetActivity.context, "密码设置失败", true);
        }
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
        ToastUtil.show(resetActivity.context, errorMessage, true, false);
    }
}
