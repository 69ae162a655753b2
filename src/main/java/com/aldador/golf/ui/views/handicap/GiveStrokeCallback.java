/*
 * Handles the server's reply to a stroke-giving request made from a PlayerHandicapView. It first
 * clears the loading indicator. On success it writes the given stroke count into the view's
 * handicap text, posts message 83 to the view's handler and shows a success toast. Otherwise it
 * shows a failure toast.
 */
package com.aldador.golf.ui.views.handicap;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GiveStrokeCallback extends HttpCallback<OperationResponse> {
	final PlayerHandicapView owner;
	private final float strokes;

	GiveStrokeCallback(PlayerHandicapView owner, float strokes) {
		this.owner = owner;
		this.strokes = strokes;
	}

	@Override
	public void handleResponse(Object response) {
		OperationResponse o = (OperationResponse) response;
		CommonUtils.cancelLoading();
		if (o.isOK()) {
			// Float concatenation always keeps a decimal, so 1 shows as "1.0" and 1.5 as "1.5".
			owner.handicapText.setText(strokes + "");
			owner.handler.sendEmptyMessage(83);
			CommonUtils.showToast(owner.activity, "对人让杆成功", true);
		} else {
			CommonUtils.showToast(owner.activity, "对人让杆失败", true);
		}

	}

	@Override
	public void handleServerError(int statusCode, String content) {
	}
}
