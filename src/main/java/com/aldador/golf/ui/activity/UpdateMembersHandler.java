/*
 * Handles the reply to changing the scorecard's players. It dismisses loading; on success it
 * toasts and reloads the super scorecard detail so the screen shows the new roster, otherwise it
 * toasts a failure.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class UpdateMembersHandler extends HttpCallback<OperationResponse> {
	final ActivityScoring1vsN activity;

	UpdateMembersHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		OperationResponse actionResponse = (OperationResponse) response;
		if (actionResponse.isOK()) {
			CommonUtils.showToast(activity.self, "修改球员成功", true);
			activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
		} else {
			CommonUtils.showToast(activity.self, "修改球员失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
