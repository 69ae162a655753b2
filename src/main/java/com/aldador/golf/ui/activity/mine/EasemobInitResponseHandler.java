/*
 * After the init call replies, dismisses the loading indicator and starts ContactManager's
 * asynchronous user-info init. The content of the reply is not inspected.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.easemob.avatar.ContactManager;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class EasemobInitResponseHandler extends HttpCallback<OperationResponse> {

    final ActivityUserMain activity;
	
    EasemobInitResponseHandler(ActivityUserMain activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse operationReponse = (OperationResponse) response;
        // This runs whether or not the server reported success.
        ContactManager.getInstance(activity.self).asyncInitMyUserInfo();
    }

    @Override
    public void handleServerError(int code, String message) {

    }
}
