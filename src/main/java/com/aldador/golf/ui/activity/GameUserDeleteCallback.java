/*
 * Handles the remove-members reply: after cancelling loading, on isOK() it removes every entry of
 * invitees from players and refreshes the avatar grid, so invitees must still hold the users just
 * sent; on failure it only toasts.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GameUserDeleteCallback extends HttpCallback<OperationResponse> {
	final ActivityMyGameAdd activity;

	GameUserDeleteCallback(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		OperationResponse userInfo= (OperationResponse) response;
		if(userInfo.isOK()) {
			//delete ok
			activity.players.removeAll(activity.invitees);
			activity.adapter.notifyDataSetChanged();
			CommonUtils.showToast(activity.self, "删除球局人员成功", true);
		}else{
			CommonUtils.showToast(activity.self, "删除球局人员失败", true);
		}
	}

	@Override
	public void handleServerError(int errCode, String message) {
	}
}
