/*
 * Handles the edit-game reply like the create path but judges success by isOK() rather than a
 * returned id: on success it toasts and finishes ActivityMyGameAdd with result 8899, otherwise it
 * only toasts; loading is cancelled first either way.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GameModifyCallback extends HttpCallback<OperationResponse> {
	final ActivityMyGameAdd activity;

	GameModifyCallback(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		OperationResponse userInfo=(OperationResponse) response;
		if(userInfo.isOK()) {
			CommonUtils.showToast(activity.self, "修改球局成功", true);
			activity.setResult(8899);
			activity.finish();
		}else{
			CommonUtils.showToast(activity.self, "修改球局失败", true);
		}
	}

	@Override
	public void handleServerError(int errCode, String message) {
	}
}
