/*
 * Handles the server's answer to the enroll-cancel request. It hides the loading indicator, then
 * toasts the outcome, and on success only it asks the activity, two owner hops away, for the game
 * detail again.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class CancelEnrollCallback extends HttpCallback<OperationResponse> {
	CancelEnrollCallback(CancelEnrollDialogListener cancelEnrollDialogListener,
			String actionName2) {
		owner = cancelEnrollDialogListener;
		actionName = actionName2;
	}

	final CancelEnrollDialogListener owner;
	private final String actionName;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if (((OperationResponse) response).isOK()) {
			// The text is actionName plus a success suffix, so 退出报名 becomes 退出报名成功.
			CommonUtils.showToast(owner.owner.self, actionName + "成功", true);
			owner.owner.getGameDetail(true);
		} else {
			CommonUtils.showToast(owner.owner.self, actionName + "失败", true);
		}
	}
}
