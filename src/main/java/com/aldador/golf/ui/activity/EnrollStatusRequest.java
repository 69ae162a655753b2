/*
 * Builds the URL apiHost + /v1/game/ + gameId + /enroll with no parameters, which is identical to
 * EnrollRequest, so the two differ only in how callers send them.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class EnrollStatusRequest implements RequestSpec {
	EnrollStatusRequest(ActivityMyGameDetail activityMyGameDetail2) {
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
