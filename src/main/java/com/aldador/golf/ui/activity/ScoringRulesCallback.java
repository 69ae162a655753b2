/*
 * Handles the reply to a rules change. It clears the loading indicator, then on success reloads
 * the super scorecard detail through ActivityScoring and otherwise shows a failure toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoringRulesCallback extends HttpCallback<OperationResponse> {
	final ActivityScoring scoring;
	ScoringRulesCallback(ActivityScoring scoring) {
		this.scoring = scoring;
	}

	@Override
	public void handleResponse(Object arg) {
		CommonUtils.cancelLoading();// 取消加载中
		OperationResponse resp = ((OperationResponse) arg);
		if (resp.isOK()) {
			scoring.getSuperScoreCardDetail(scoring.superScorecard.super_scorecard_id, true);
		} else {
			CommonUtils.showToast(scoring.self, "修改子记分卡胜负统计规则失败", true);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}

}
