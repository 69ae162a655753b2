/*
 * Request spec for a super scorecard: the URL is the API host plus /v1/super_scorecard/ and the id
 * fixed at creation, and getRequst gives no parameter map.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class OneVsNSuperScorecardUrlRequest implements RequestSpec {
	final ActivityScoring1vsN activity;
	private final int superScorecardId;

	OneVsNSuperScorecardUrlRequest(ActivityScoring1vsN activity, int superScorecardId) {
		this.activity = activity;
		this.superScorecardId = superScorecardId;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/super_scorecard" + "/" + superScorecardId;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}
}
