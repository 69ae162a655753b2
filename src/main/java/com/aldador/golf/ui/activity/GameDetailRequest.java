/*
 * Describes a fetch of one game with no parameters at apiHost + /v1/game/ + gameId, reading gameId
 * from the activity when the URL is built.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class GameDetailRequest implements RequestSpec {
	GameDetailRequest(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + owner.gameId;
	}
}
