/*
 * Handles the reply to opening or closing enrollment. action "1" picks the close texts and any
 * other value picks the open texts, and on success getGameDetail(true) runs after the toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ToggleEnrollCallback extends HttpCallback<OperationResponse> {
	ToggleEnrollCallback(ToggleEnrollDialogListener toggleEnrollDialogListener,
			String close) {
		owner = toggleEnrollDialogListener;
		action = close;
	}

	final ToggleEnrollDialogListener owner;
	private final String action;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if (((OperationResponse) response).isOK()) {
			// action must be non-null because equals is called on it, and the menu passes "1" or
			// "2".
			if (action.equals("1")) {
				CommonUtils.showToast(owner.owner.self, "关闭报名成功", true);
			} else {
				CommonUtils.showToast(owner.owner.self, "开启报名成功", true);
			}
			owner.owner.getGameDetail(true);
		} else {
			if (action.equals("1")) {
				CommonUtils.showToast(owner.owner.self, "关闭报名失败", true);
			} else {
				CommonUtils.showToast(owner.owner.self, "开启报名失败", true);
			}
		}
	}
}
