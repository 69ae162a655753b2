/*
 * Handles the server's reply to an add-buddy request. It first stops the loading indicator, then
 * posts a success or failure toast to the activity's UI thread, chosen by the response's isOK
 * flag.
 */
package com.aldador.golf.easemob.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AddBuddyCallback extends
        HttpCallback<OperationResponse> {
    final ChatAllHistoryActivity activity;

    AddBuddyCallback(ChatAllHistoryActivity chatAllHistoryActivity) {
        this.activity = chatAllHistoryActivity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        // The cast relies on the callback's declared response type; any other object would throw
        // ClassCastException.
        if (((OperationResponse) response).isOK()) {
            this.activity.runOnUiThread(new AddBuddySuccessToast(this));
        } else {
            this.activity.runOnUiThread(new AddBuddyFailureToast(this));
        }
    }

    @Override
    public void handleServerError(int statusCode, String msg) {

    }
}
