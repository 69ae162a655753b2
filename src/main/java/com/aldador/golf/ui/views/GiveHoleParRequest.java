/*
 * Describes the POST that giveHolePar sends: the URL names the scorecard and the cell's player,
 * and the body carries the half, the hole number and the chosen let-rod count.
 */
package com.aldador.golf.ui.views;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class GiveHoleParRequest implements RequestSpec {
	private final float letRodCnt;
	final HoleScoreMarkView scoreView;

	GiveHoleParRequest(HoleScoreMarkView scoreView, float letRodCnt) {
		this.scoreView = scoreView;
		this.letRodCnt = letRodCnt;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("in_out_type",
				scoreView.inOutType);
		// When the request comes from HoleParClickListener, this is one of 0, 0.5, 1, 1.5 or 2.
		request.put("let_rod_cnt", letRodCnt);
		request.put("hole_number",
				scoreView.holeNumber);
		return request;
	}

	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost
				+ "/v1/scorecard/%d/let_rod/%d", scoreView.scorecardId,
				scoreView.player.user_id);
	}

}
