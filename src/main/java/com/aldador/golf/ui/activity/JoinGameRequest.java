/*
 * Targets apiHost + /v1/game/ + gameId + /enroll with an empty parameter map. It uses the id given
 * at construction, so id 15 gives /v1/game/15/enroll.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class JoinGameRequest implements RequestSpec {
	private final int gameId;

	JoinGameRequest(ActivityMyGameDetail activityMyGameDetail2, int game_id) {
		owner = activityMyGameDetail2;
		gameId = game_id;
	}

	final ActivityMyGameDetail owner;

	@Override
	public HashMap<String, Object> getRequst() {
		return new HashMap<String, Object>();
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + gameId
				+ "/enroll";
	}
}
