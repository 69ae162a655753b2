/*
 * Handles the reply to the delete-friend request: it hides the loading indicator and shows a toast
 * either way, and only on an OK reply sets a result code and finishes the activity; otherwise the
 * screen stays open.
 */
package com.aldador.golf.easemob.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class DeleteFriendResponseHandler extends HttpCallback<OperationResponse> {
	final ActivityUserDetail activity;
	DeleteFriendResponseHandler(ActivityUserDetail activity) {
		this.activity = activity;
	}
	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if(((OperationResponse)response).isOK()){
			CommonUtils.showToast(activity.activity, "删除好友成功", true);
			// tell the caller that the friend was removed
			activity.setResult(8900);
			activity.finish();
		}else{
			CommonUtils.showToast(activity.activity, "删除好友失败", true);
		}
	}

	@Override
	public void handleServerError(int errorNo, String msg) {

	}
}
