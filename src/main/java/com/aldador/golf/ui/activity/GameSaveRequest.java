/*
 * Builds the request that rewrites the current game with a new close flag. Every other field is
 * copied back from the activity's loaded gameDetail, so gameDetail must be non-null before
 * getRequst runs.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import com.aldador.golf.util.GolfUtils;
import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class GameSaveRequest implements RequestSpec {
	private final String closeFlag;

	GameSaveRequest(ToggleEnrollDialogListener toggleEnrollDialogListener,
			String close) {
		owner = toggleEnrollDialogListener;
		closeFlag = close;
	}

	final ToggleEnrollDialogListener owner;

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("course_id", owner.owner.gameDetail.course_id);
		// getLongTime's result is divided by 1000 using long division, which drops the remainder,
		// so 1500000000500 becomes 1500000000.
		params.put("start_time",
				(GolfUtils.getLongTime(owner.owner.gameDetail.start_time) / 1000l));
		params.put("end_time",
				(GolfUtils.getLongTime(owner.owner.gameDetail.end_time) / 1000l));
		params.put("price", owner.owner.gameDetail.price);
		params.put("public", owner.owner.gameDetail.public_type);
		params.put("create_uid", owner.owner.gameDetail.create_uid);
		params.put("close", closeFlag);
		return params;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/"
				+ owner.owner.gameId;
	}
}
