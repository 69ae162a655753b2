/*
 * Request spec for one scorecard's details: the URL is the API host plus /v1/scorecard/ and the id
 * fixed at creation, and getRequst gives no parameter map.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class OneVsNScorecardUrlRequest implements common.net.tool.RequestSpec {
	final ActivityScoring1vsN activity;
	private final int scorecardId;

	OneVsNScorecardUrlRequest(ActivityScoring1vsN activity, int scorecardId) {
		this.activity = activity;
		this.scorecardId = scorecardId;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/scorecard" + "/" + scorecardId;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}
}
