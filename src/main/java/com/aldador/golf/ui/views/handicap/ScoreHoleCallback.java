/*
 * Handles the reply to the score-hole POST: on success it posts message 78 through the view's
 * handler, otherwise it shows a scoring-failed toast.
 */
package com.aldador.golf.ui.views.handicap;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreHoleCallback extends HttpCallback<OperationResponse> {
	final ScoreMarkView scoreMark;

	ScoreHoleCallback(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	@Override
	public void handleResponse(Object response) {
		OperationResponse optResponse = (OperationResponse) response;
		if (optResponse.isOK()) {
			// The cell's texts are not updated here; they change only through initData or
			// initData1vsN.
			scoreMark.sendScoreUpdated();
		} else {
			CommonUtils.showToast(scoreMark.activity,
					"记分失败", true);
		}
	}

	/**
	 * Left empty, so a server error shows nothing.
	 */
	@Override
	public void handleServerError(int errorCode, String message) {
	}

}
