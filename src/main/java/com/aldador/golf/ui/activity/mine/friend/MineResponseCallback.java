/*
 * Handles the head-to-head reply for a VersusView. On success it dismisses the loading indicator,
 * stores the record on the owner and asks the owner to show it, passing the reload flag through.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.model.scorecard.HeadToHeadRecord;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class MineResponseCallback extends HttpCallback<HeadToHeadRecord> {

	private final boolean reload;

	final VersusView owner;

	MineResponseCallback(VersusView owner, boolean reload) {
		this.owner = owner;
		this.reload = reload;
	}

	@Override
	public void handleResponse(Object response) {

		CommonUtils.cancelLoading();
		// The record is assigned before showVsResult runs, so the owner's vsResult already holds
		// this response when it is shown.
		owner.vsResult = (HeadToHeadRecord) response;
		owner.showVsResult(reload);

	}

	@Override
	public void handleServerError(int code, String message) {

	}
}
