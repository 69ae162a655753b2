/*
 * Describes the request for a scorecard's analysis; it carries no parameter map.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ScoreAnalysisRequest implements RequestSpec {
	final ActivityScoresAndStatistics statistics;
	ScoreAnalysisRequest(ActivityScoresAndStatistics statistics) {
		this.statistics = statistics;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// scorecardId is read when the URL is built, not when the request is created; 15 gives
		// apiHost + "/v1/scorecard/15/analysis".
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/analysis", statistics.scorecardId);
	}

}
