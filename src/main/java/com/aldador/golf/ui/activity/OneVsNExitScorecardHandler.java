/*
 * Handles the reply to leaving a sub scorecard. It first dismisses the loading indicator; on
 * success it toasts and closes the activity, otherwise it toasts a failure and stays open.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class OneVsNExitScorecardHandler extends HttpCallback<OperationResponse> {
	final ActivityScoring1vsN activity;

	OneVsNExitScorecardHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		OperationResponse actionResponse = (OperationResponse) response;
		if (actionResponse.isOK()) {
			CommonUtils.showToast(activity.self, "退出子记分卡成功", true);
			// A toast already shown keeps displaying after finish closes the screen.
			activity.finish();
		} else {
			CommonUtils.showToast(activity.self, "退出子记分卡失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
