package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ScoreHoleRequest implements RequestSpec {
	final ActivityScoring1vsN activity;

	ScoreHoleRequest(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("in_out_type", 2);
		return paramMap;
	}

	@Override
	public String getURL() {
		// For scorecardId 42 this yields apiHost followed by /v1/scorecard/42/hole/0. Because of
		// %d, scorecardId has to be an integral type.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/hole/%d", activity.scorecardId, 0);
	}
}
