/*
 * Handles the server reply to giveHolePar: on success the cell's 让 label shows the chosen count
 * and a success toast appears, otherwise a failure toast appears; server errors change nothing.
 */
package com.aldador.golf.ui.views;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GiveHoleParCallback extends HttpCallback<OperationResponse> {
	private final float parValue;
	final HoleScoreMarkView scoreView;

	GiveHoleParCallback(HoleScoreMarkView scoreView, float parValue) {
		this.scoreView = scoreView;
		this.parValue = parValue;
	}

	@Override
	public void handleResponse(Object responseInfo) {
		if (((OperationResponse) responseInfo).isOK()) {
			// Concatenating the float gives labels such as "1.5", "1.0" or "0.0" for the menu's
			// choices.
			scoreView.beirangPoints.setText(parValue + "");
			CommonUtils.showToast(scoreView.activity, "对球洞让杆成功", true);
		} else {
			CommonUtils.showToast(scoreView.activity, "对球洞让杆失败", true);
		}
	}

	@Override
	public void handleServerError(int errorNo, String strMsg) {
	}

}
