/*
 * Handles the reply to a friend request sent by UserProfileView.addFriend. It hides the loading
 * indicator, then posts SendSuccessToast or SendFailureToast to the activity depending on whether
 * the response is OK.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AddFriendCallback extends HttpCallback<OperationResponse> {

    final UserProfileView owner;

    AddFriendCallback(UserProfileView owner) {

        this.owner = owner;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse result = (OperationResponse) response;

        if (result.isOK()) {
            // The toast is posted through runOnUiThread so it is shown on the UI thread whichever
            // thread delivers the response.
            owner.activity.runOnUiThread(new SendSuccessToast(this));
        } else {
            owner.activity.runOnUiThread(new SendFailureToast(this));
        }
    }

    @Override
    public void handleServerError(int errCode, String message) {

    }
}
