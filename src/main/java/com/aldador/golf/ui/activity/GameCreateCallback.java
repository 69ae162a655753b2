/*
 * Handles the create-game reply: it closes the loading indicator, then treats a positive returned
 * id as success, toasting and finishing ActivityMyGameAdd with result code 8899, while an id of 0
 * or less only shows a failure toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.venue.IdOperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GameCreateCallback extends HttpCallback<IdOperationResponse> {
	final ActivityMyGameAdd activity;

	GameCreateCallback(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		IdOperationResponse userInfo=(IdOperationResponse) response;
		if(userInfo.id > 0) {
			CommonUtils.showToast(activity.self, "创建球局成功", true);
			activity.setResult(8899);
			activity.finish();
		}else{
			CommonUtils.showToast(activity.self, "创建球局失败", true);
		}
	}

	@Override
	public void handleServerError(int errCode, String message) {
	}
}
