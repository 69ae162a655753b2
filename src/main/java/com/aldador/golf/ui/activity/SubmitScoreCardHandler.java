/*
 * Handles the reply to submitting the scorecard. After dismissing the loading indicator, success
 * opens the statistics screen and closes this one; failure only shows a toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SubmitScoreCardHandler extends HttpCallback<OperationResponse> {
	final ActivityScoring1vsN activity;

	SubmitScoreCardHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		OperationResponse actionResponse = (OperationResponse) response;
		if (actionResponse.isOK()) {
			CommonUtils.showToast(activity.self, "记分卡提交成功", true);
			// openStatistics runs before finish, so the next screen is started while this activity
			// is still alive.
			activity.openStatistics();
			activity.finish();
		} else {
			CommonUtils.showToast(activity.self, "记分卡提交失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
