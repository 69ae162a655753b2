/*
 * Sends one tplatform value for the activity's scorecard; the value is fixed when the request
 * object is built.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class UpdateTPlatformRequest implements RequestSpec {
	final ActivityScoring1vsN activity;
	private final int tplatform;

	UpdateTPlatformRequest(ActivityScoring1vsN activity, int tplatform) {
		this.activity = activity;
		this.tplatform=tplatform;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("tplatform", tplatform);
		return paramMap;
	}

	@Override
	public String getURL() {
		// For scorecardId 42 the path is /v1/scorecard/42/tplatform; the id is read when the URL
		// is built.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/tplatform", activity.scorecardId);
	}
}
