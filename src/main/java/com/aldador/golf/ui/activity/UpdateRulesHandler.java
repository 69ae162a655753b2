/*
 * Handles the reply to changing the sub scorecard's rules. It dismisses loading, reloads the super
 * scorecard detail on success, and shows a toast only on failure.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class UpdateRulesHandler extends HttpCallback<OperationResponse> {
	final ActivityScoring1vsN activity;

	UpdateRulesHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		OperationResponse actionResponse = (OperationResponse) response;
		if (actionResponse.isOK()) {
			// There is no success toast; the refreshed detail is the only feedback.
			activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
		} else {
			CommonUtils.showToast(activity.self, "修改子记分卡胜负统计规则失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
