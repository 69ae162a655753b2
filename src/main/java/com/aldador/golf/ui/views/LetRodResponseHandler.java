/*
 * Handles the let_rod reply for a ScoreMarkView. It always dismisses the loading indicator. On
 * success it shows the value in beirangPoints, sends message 83 to the owner's handler and toasts
 * success; otherwise it toasts failure.
 */
package com.aldador.golf.ui.views;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class LetRodResponseHandler extends HttpCallback<OperationResponse> {

	final ScoreMarkView owner;
	private final float par;

	LetRodResponseHandler(ScoreMarkView owner, float par) {
		this.owner = owner;
		this.par = par;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		boolean isOK = ((OperationResponse) response).isOK();
		
		if (isOK) {
			// par+"" uses float formatting, so a choice of 1 shows "1.0" and 0.5 shows "0.5".
			owner.beirangPoints.setText(par+"");
			owner.handler.sendEmptyMessage(83);
			CommonUtils.showToast(owner.activity, "对人让杆成功", true);
		}else {
			CommonUtils.showToast(owner.activity, "对人让杆失败", true);
		}						
	}
	
	@Override
	public void handleServerError(int code, String message) {
	}
}
