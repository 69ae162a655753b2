package com.aldador.golf.ui.views.handicap;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class DeleteScoreHoleRequest implements RequestSpec {

	DeleteScoreHoleRequest(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	final ScoreMarkView scoreMark;

	/**
	 * No body; the server gets everything from the path.
	 */
	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	/**
	 * Path order is scorecard, hole, the cell's player, half, and each %d needs an integer argument.
	 */
	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost
				+ "/v1/scorecard/%d/hole/%d/user/%d/half/%d",
				scoreMark.scorecardId, scoreMark.holeNumber,
				scoreMark.player.user_id, scoreMark.halfType);
	}
}
