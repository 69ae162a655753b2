/*
 * Handles the reply to removing a friend. The loading indicator is hidden first; an OK response
 * closes the hosting activity and shows a success toast, and any other response shows a failure
 * toast.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class DeleteFriendCallback extends HttpCallback<OperationResponse> {

    final UserProfileView owner;

    DeleteFriendCallback(UserProfileView owner) {

        this.owner = owner;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse result = (OperationResponse) response;
        if (result.isOK()) {
            owner.activity.finish();
            CommonUtils.showToast(owner.activity, "删除好友成功", true);
        } else {
            CommonUtils.showToast(owner.activity, "删除好友失败", true);
        }
    }

    @Override
    public void handleServerError(int errCode, String message) {

    }
}
