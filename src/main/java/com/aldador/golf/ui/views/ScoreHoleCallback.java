/*
 * Handles the server reply to scoreHole: success only sends the refresh message and leaves the
 * cell's text to whoever handles it, failure shows a toast, and server errors change nothing.
 */
package com.aldador.golf.ui.views;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreHoleCallback extends HttpCallback<OperationResponse> {
	final HoleScoreMarkView scoreView;

	ScoreHoleCallback(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public void handleResponse(Object responseInfo) {
		if (((OperationResponse) responseInfo).isOK()) {
			scoreView.notifyScoreSaved();
		} else {
			CommonUtils.showToast(scoreView.activity, "记分失败", true);
		}
	}

	@Override
	public void handleServerError(int errorNo, String strMsg) {
	}
}
