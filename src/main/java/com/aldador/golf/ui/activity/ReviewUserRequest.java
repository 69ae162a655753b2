/*
 * Sends a review decision for one user of the current game to /v1/game/{gameId}/user/review, with
 * status as a number.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ReviewUserRequest implements RequestSpec {
	private final int status;
	private final int userId;

	ReviewUserRequest(ActivityMyGameDetail activityMyGameDetail2, int userid,
			int statu) {
		owner = activityMyGameDetail2;
		userId = userid;
		status = statu;
	}

	final ActivityMyGameDetail owner;

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Concatenating with the empty string sends the id as text, so 88 becomes "88".
		params.put("user", "" + userId);
		params.put("status", status);
		return params;
	};

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + owner.gameId
				+ "/user/review";
	}
}
