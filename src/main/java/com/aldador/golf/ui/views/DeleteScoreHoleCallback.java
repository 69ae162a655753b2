/*
 * Handles the server reply to deleteScoreHole. A successful operation blanks the cell's score
 * fields and sends the refresh message to the view's handler, while a failed one shows a toast.
 * Server errors change nothing, so the cell keeps its shown score.
 */
package com.aldador.golf.ui.views;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class DeleteScoreHoleCallback extends HttpCallback<OperationResponse> {
	final HoleScoreMarkView scoreView;

	DeleteScoreHoleCallback(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public void handleResponse(Object responseInfo) {
		if (((OperationResponse) responseInfo).isOK()) {
			scoreView.clearDisplay();
			scoreView.notifyScoreSaved();
		} else {
			CommonUtils.showToast(scoreView.activity, "删除记分失败", true);
		}
	}

	@Override
	public void handleServerError(int errorNo, String strMsg) {
	}

}
