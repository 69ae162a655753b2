package com.aldador.golf.ui.views;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

/**
 * 删除球洞记分
 */
class DeleteScoreHoleRequest implements RequestSpec {
	final HoleScoreMarkView scoreView;

	DeleteScoreHoleRequest(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	/**
	 * A null map means the delete carries no request body.
	 */
	@Override
	public HashMap<String, Object> getRequst() {

		return null;
	}

	@Override
	public String getURL() {
		// The placeholders are filled in order: scorecard id, hole number, the cell's player, then
		// the half as inOutType.
		return String.format(ApiConfig.apiHost
				+ "/v1/scorecard/%d/hole/%d/user/%d/half/%d", scoreView.scorecardId,
				scoreView.holeNumber, scoreView.player.user_id,
				scoreView.inOutType);
	}
}
