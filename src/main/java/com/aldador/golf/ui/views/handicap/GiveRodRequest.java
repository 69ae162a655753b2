/*
 * Builds the POST for a give-rod change: the URL names the scorecard and the cell's player, and
 * the body carries the half, the hole and the chosen value.
 */
package com.aldador.golf.ui.views.handicap;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class GiveRodRequest implements RequestSpec {

	GiveRodRequest(ScoreMarkView scoreMark, float rodNumber) {
		this.scoreMark = scoreMark;
		this.rodValue = rodNumber;
	}

	final ScoreMarkView scoreMark;
	final private float rodValue;

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("in_out_type", scoreMark.halfType);
		// Stored as a Float in the map, so 0.5f stays 0.5 and 1.0f stays 1.0 rather than being
		// rounded to an integer.
		data.put("let_rod_cnt", rodValue);
		data.put("hole_number", scoreMark.holeNumber);
		return data;
	}

	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost
				+ "/v1/scorecard/%d/let_rod/%d", scoreMark.scorecardId, scoreMark.player.user_id);
	}
}
