/*
 * Handles the reply to a half-course change. On success it reloads the super scorecard detail
 * through ActivityScoring, passing the current super_scorecard_id and true; otherwise it shows a
 * failure toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class InOutCallback extends HttpCallback<OperationResponse> {
	final ActivityScoring scoring;
	InOutCallback(ActivityScoring scoring) {
		this.scoring = scoring;
	}

	@Override
	public void handleResponse(Object arg) {
		OperationResponse resp = ((OperationResponse) arg);
		if (resp.isOK()) {
			scoring.getSuperScoreCardDetail(scoring.superScorecard.super_scorecard_id, true);
		} else {
			CommonUtils.showToast(scoring.activity, "修改子记分卡半场失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}

}
