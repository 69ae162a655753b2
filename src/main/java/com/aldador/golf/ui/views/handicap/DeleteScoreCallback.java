/*
 * Handles the reply to the delete-hole request. On success it blanks the cell's score texts and
 * then posts message 78 through the view's handler; otherwise it shows a delete-failed toast.
 */
package com.aldador.golf.ui.views.handicap;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class DeleteScoreCallback extends HttpCallback<OperationResponse> {

	final ScoreMarkView scoreMark;

	DeleteScoreCallback(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	@Override
	public void handleResponse(Object response) {
		OperationResponse optResponse = (OperationResponse) response;
		if (optResponse.isOK()) {
			scoreMark.resetScoreTexts();
			scoreMark.sendScoreUpdated();
		} else {
			CommonUtils.showToast(scoreMark.activity,
					"删除记分失败", true);
		}
	}

	/**
	 * Left empty, so a server error gives no toast and no reset.
	 */
	@Override
	public void handleServerError(int errorCode, String message) {
	}
}
