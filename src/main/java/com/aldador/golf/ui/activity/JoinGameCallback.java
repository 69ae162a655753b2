/*
 * Handles the join reply. It hides the loading indicator, and on success calls getGameDetail(true)
 * before toasting success, or else toasts failure. Its texts are fixed rather than built from an
 * action name.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class JoinGameCallback extends HttpCallback<OperationResponse> {
	JoinGameCallback(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if (((OperationResponse) response).isOK()) {
			owner.getGameDetail(true);
			CommonUtils.showToast(owner.self, "报名球局成功", true);
		} else {
			CommonUtils.showToast(owner.self, "报名球局失败", true);
		}
	}
}
