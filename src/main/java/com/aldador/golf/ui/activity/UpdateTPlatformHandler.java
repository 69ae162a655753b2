/*
 * Handles the reply to changing the tplatform. Success toasts and reloads the super scorecard
 * detail; failure only toasts.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class UpdateTPlatformHandler extends HttpCallback<OperationResponse> {
	final ActivityScoring1vsN activity;

	UpdateTPlatformHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		OperationResponse actionResponse = (OperationResponse) response;
		if (actionResponse.isOK()) {
			CommonUtils.showToast(activity.self, "修改T台成功", true);
			// The screen picks up the new value only through this reload; no local field is
			// changed.
			activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
		} else {
			CommonUtils.showToast(activity.self, "修改T台失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
