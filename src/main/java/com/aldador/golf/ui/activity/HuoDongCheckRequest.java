/*
 * Describes the check request for one activity: its id is formatted into the path and no
 * parameters are sent.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class HuoDongCheckRequest implements RequestSpec {
	HuoDongCheckRequest(ActivityHuoDong activity, int id) {
		this .activity = activity;
		this .activityId = id;
	}

	final ActivityHuoDong activity;
	private final int activityId;

	@Override
	public String getURL() {
		// For id 42 this yields apiHost + "/v1/activity/42/check".
		return String
				.format(ApiConfig.apiHost + "/v1/activity/%d/check", activityId);
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}
}
