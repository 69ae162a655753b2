package com.aldador.golf.ui.views.handicap;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GiveRodCallback extends HttpCallback<OperationResponse> {
	GiveRodCallback(ScoreMarkView scoreMark, float rodNumber) {
		this.scoreMark = scoreMark;
		this.rodValue = rodNumber;
	}

	final ScoreMarkView scoreMark;
	final private float rodValue;

	@Override
	public void handleResponse(Object response) {
		OperationResponse optResponse = (OperationResponse) response;
		if (optResponse.isOK()) {
			// Float text: 1.0f shows "1.0" and 0.5f shows "0.5". Message 83 and the toast follow
			// only on success. Server errors show nothing.
			scoreMark.handicapText.setText("" + rodValue);
			scoreMark.handler
					.sendEmptyMessage(83);
			CommonUtils.showToast(scoreMark.activity,
					"对球洞让杆成功",
					true);
		} else {
			CommonUtils.showToast(scoreMark.activity,
					"对球洞让杆失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String message) {
	}
}
