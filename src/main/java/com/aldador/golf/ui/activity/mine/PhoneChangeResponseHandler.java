/*
 * Handles the phone change reply. On success it refreshes the user info, updates the cached
 * profile, closes the screen and then calls the optional static result callback.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.easemob.avatar.ContactManager;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

/**
 * 修改手机号码的响应处理类
 */
class PhoneChangeResponseHandler extends HttpCallback<OperationResponse> {

    final ActivityInputMobile activity;

    PhoneChangeResponseHandler(ActivityInputMobile activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        if (((OperationResponse) response).isOK()) {
            // Reloads the user's info in the background so stored copies pick up the change.
            ContactManager.getInstance(activity.self).asyncInitMyUserInfo();
            // Updates the static profile at once, so screens reading it show the new number before
            // that reload finishes.
            ActivityUserMain.userProfile.phone = activity.mobile;
            CommonUtils.showToast(activity, "修改手机号成功", true);
            activity.finish();
            // resultCallback is static, so it is checked for null and runs after the screen has
            // been asked to finish.
            if (ActivityInputMobile.resultCallback != null) {
                ActivityInputMobile.resultCallback.doHandler();
            }
        } else {
            CommonUtils.showToast(activity, "修改手机号失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {

    }
}
