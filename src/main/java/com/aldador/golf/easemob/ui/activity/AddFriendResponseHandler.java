/*
 * Receives the add-friend reply, hides the loading indicator, and posts the success or failure
 * runnable to the UI thread depending on the reply's isOK result.
 */
package com.aldador.golf.easemob.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AddFriendResponseHandler extends HttpCallback<OperationResponse> {
	final AddContactActivity activity;
	AddFriendResponseHandler(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if(((OperationResponse)response).isOK()){
			// The flag is set here, before the success runnable is posted, so it is already true
			// when the toast appears.
			activity.requestSent = true;
			activity.runOnUiThread(new AddFriendSuccessRunnable(this));
		}else{
			activity.runOnUiThread(new AddFriendFailureRunnable(this));
		}
	}

	@Override
	public void handleServerError(int errorNo, String msg) {

	}
}
