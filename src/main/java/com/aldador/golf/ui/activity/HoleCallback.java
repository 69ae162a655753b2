/*
 * Stores the hole page response on ActivityScoring, refreshes the scores when it carries a hole
 * list, and redraws the score grid.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.HolePageResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class HoleCallback extends HttpCallback<HolePageResponse> {
	final ActivityScoring scoring;

	HoleCallback(ActivityScoring scoring) {
		this.scoring = scoring;
	}

	@Override
	public void handleResponse(Object arg) {
		CommonUtils.cancelLoading();// 取消加载中
		// holeData is replaced even when arg is null, and the grid is notified in every case, so
		// it redraws from whatever holeData now holds.
		scoring.holeData = (HolePageResponse) arg;
		if (scoring.holeData != null && scoring.holeData.hole_list != null) {
			if (scoring.holeData.hole_list != null) {
				CommonUtils.log("hole_list Size = " + scoring.holeData.hole_list.size());
			}
			scoring.refreshScores();
		}
		// 此处不一定有holeList数据
		scoring.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}

}
