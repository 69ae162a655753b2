/*
 * Hides the loading indicator, then on an OK reply calls quitJoin("退出报名", false), unlike the true
 * passed from the menu. Otherwise it toasts that naming a new initiator failed.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class QuitJoinCallback extends HttpCallback<OperationResponse> {
	QuitJoinCallback(ActivityMyGameDetail activityMyGameDetail2) {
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
			owner.quitJoin("退出报名", false);
		} else {
			CommonUtils.showToast(owner.self, "指定新的发起人失败", true);
		}
	}
}
