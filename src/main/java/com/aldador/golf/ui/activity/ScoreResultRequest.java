/*
 * Describes the request for a scorecard's result; it carries no parameter map.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ScoreResultRequest implements RequestSpec {
	final ActivityScoresAndStatistics statistics;
	ScoreResultRequest(ActivityScoresAndStatistics statistics) {
		this.statistics = statistics;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// scorecardId is read when the URL is built; 15 gives apiHost + "/v1/scorecard/15/result".
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/result", statistics.scorecardId);
	}

}
