/*
 * Handles the server reply to a chat report. It hides the loading indicator, then on success
 * toasts "report succeeded" and closes the report screen, and otherwise toasts "report failed".
 */
package com.aldador.golf.easemob.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ChatReportResponseHandler extends HttpCallback<OperationResponse> {

	ChatReportResponseHandler(ActivityChatReport activitychatreport) {
		reportActivity = activitychatreport;
	}

	/**
	 * Server errors get no handling in this class.
	 */
	@Override
	public void handleServerError(int i, String s) {
	}

	@Override
	public void handleResponse(Object o) {
		CommonUtils.cancelLoading();
		OperationResponse operationresponse = (OperationResponse) o;
		if(operationresponse.isOK()){
			CommonUtils.showToast(reportActivity.activity, "举报成功", true);
			reportActivity.finish();
			// The return keeps the failure toast from also showing after a success.
			return;
		}
		CommonUtils.showToast(reportActivity.activity, "举报失败", true);
	}

	final ActivityChatReport reportActivity;
}
