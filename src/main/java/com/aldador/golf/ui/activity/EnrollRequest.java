/*
 * Gives an enroll request with no parameters for apiHost + /v1/game/ + gameId + /enroll, reading
 * gameId from the activity each time.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class EnrollRequest implements RequestSpec {
	EnrollRequest(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + owner.gameId
				+ "/enroll";
	}
}
