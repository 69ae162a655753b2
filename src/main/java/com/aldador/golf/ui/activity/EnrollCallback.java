/*
 * Handles an enroll reply: it hides the loading indicator, toasts actionName with a success or
 * failure suffix, and on success calls getGameDetail(true). It matches CancelEnrollCallback but
 * holds the activity directly instead of a dialog listener.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class EnrollCallback extends HttpCallback<OperationResponse> {
	EnrollCallback(ActivityMyGameDetail activityMyGameDetail2,
			String actionName2) {
		owner = activityMyGameDetail2;
		actionName = actionName2;
	}

	final ActivityMyGameDetail owner;
	private final String actionName;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if (((OperationResponse) response).isOK()) {
			CommonUtils.showToast(owner.self, actionName + "成功", true);
			owner.getGameDetail(true);
		} else {
			CommonUtils.showToast(owner.self, actionName + "失败", true);
		}
	}
}
