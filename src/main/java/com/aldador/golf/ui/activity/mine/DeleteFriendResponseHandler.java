/*
 * Handles the delete-friend reply: on success it reports back to the caller, reloads the friend
 * list and closes the profile screen.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.easemob.avatar.ContactManager;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class DeleteFriendResponseHandler extends HttpCallback<OperationResponse> {

    final ActivityMine activity;

    DeleteFriendResponseHandler(ActivityMine activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        if (((OperationResponse) response).isOK()) {
            CommonUtils.showToast(activity.self, "删除好友成功", true);
            // The result code 8900 is what the screen that started ActivityMine receives once it
            // finishes.
            activity.setResult(8900);
            // The application context is used because this activity finishes on the next line,
            // while the reload continues in the background.
            ContactManager.getInstance(activity.self.getApplicationContext()).asyncInitFriendsList();
            activity.finish();
        } else {
            CommonUtils.showToast(activity.self, "删除好友失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {

    }
}
