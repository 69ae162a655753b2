/*
 * Handles the add-friend reply for the contact list. It always dismisses the loading indicator,
 * then shows a success or failure toast, and on success marks the selected row as added.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AddFriendResponseHandler extends HttpCallback<OperationResponse> {

    final ActivityContactList activity;
    
    AddFriendResponseHandler(ActivityContactList activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse operationResponse= (OperationResponse) response;
        if (operationResponse.isOK()) {
            CommonUtils.showToast(activity.self, "添加好友成功", true);
            // Updates the row in place rather than reloading the list, so selectedIndex must still
            // name the row the request was sent for.
            activity.searchAdapter.getItem(activity.selectedIndex).status = 1;
            activity.searchAdapter.notifyDataSetChanged();
        } else {
            CommonUtils.showToast(activity.self, "添加好友失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String message) {
    }
}
