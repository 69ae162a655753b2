/*
 * Handles the reply to the game-cancel DELETE. A server error is toasted with the server's
 * message, while a normal reply hides the loading indicator and toasts success or failure.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

import com.aldador.golf.util.ToastUtil;

class CancelGameCallback extends HttpCallback<OperationResponse> {
	CancelGameCallback(CancelGameDialogListener cancelGameDialogListener) {
		owner = cancelGameDialogListener;
	}

	final CancelGameDialogListener owner;

	@Override
	public void handleServerError(int errorCode, String message) {
		ToastUtil.show(owner.owner.self, message, true, false);
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		if (((OperationResponse) response).isOK()) {
			CommonUtils.showToast(owner.owner.self, "取消球局成功", true);
			// finish() closes the detail screen only when the cancel succeeded, and a failure
			// keeps it open.
			owner.owner.finish();
		} else {
			CommonUtils.showToast(owner.owner.self, "取消球局失败", true);
		}
	}
}
