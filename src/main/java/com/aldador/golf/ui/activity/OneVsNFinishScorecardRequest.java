/*
 * Describes the request that finishes a scorecard on the 1-vs-N screen. The id is read from
 * activity.scorecardId whenever getURL runs, not when the request is built.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class OneVsNFinishScorecardRequest implements RequestSpec {
	final ActivityScoring1vsN activity;

	OneVsNFinishScorecardRequest(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// Example: scorecardId 7 gives ".../v1/scorecard/7/finish". No parameters are sent.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/finish", activity.scorecardId);
	}

}
