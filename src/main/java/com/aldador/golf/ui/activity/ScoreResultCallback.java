/*
 * Stores the scorecard result on ActivityScoresAndStatistics. When the result is present, it fills
 * the table in row order: hole titles, par, difficulty index, then player scores.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.CourseScorecard;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreResultCallback extends HttpCallback<CourseScorecard> {
	final ActivityScoresAndStatistics statistics;
	ScoreResultCallback(ActivityScoresAndStatistics statistics) {
		this.statistics = statistics;
	}
	@Override
	public void handleResponse(Object arg) {
		CommonUtils.cancelLoading();// 取消加载中
		// A null result still replaces groupResult but leaves the table untouched.
		statistics.groupResult = ((CourseScorecard) arg);
		if (statistics.groupResult != null) {
			//添加标题行
			statistics.addHoleRow();
			// 添加标杆行
			statistics.addParRow();
			// 添加难度行
			statistics.addIndexRow();
			// 添加选手得分行
			statistics.fillScoreRows();
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}

}
