/*
 * Stores the scorecard analysis on ActivityScoresAndStatistics and builds the statistics rows from
 * it.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.ScorecardDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreAnalysisCallback extends HttpCallback<ScorecardDetail> {
	final ActivityScoresAndStatistics statistics;

	ScoreAnalysisCallback(ActivityScoresAndStatistics statistics) {
		this.statistics = statistics;
	}

	@Override
	public void handleResponse(Object arg) {
		// 取消加载中
		CommonUtils.cancelLoading();
		statistics.teamResult = ((ScorecardDetail) arg);
		// Rows are added only for a non-null result. member_result is only logged here, and a null
		// value does not stop addStatRows.
		if (statistics.teamResult != null) {
			if (statistics.teamResult.member_result != null) {
				CommonUtils.log("member_result Size = " + statistics.teamResult.member_result.size());
			} 
			statistics.addStatRows();
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}

}
