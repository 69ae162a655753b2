/*
 * Builds the update call for an existing game: the URL ends in the stored game's id, and the body
 * mixes course_id and create_uid from that ActivityDetail with the times, price, visibility and
 * half-course types currently held by the activity.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.api.model.venue.ActivityDetail;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class GameModifyRequest implements RequestSpec {
	final ActivityMyGameAdd activity;
	private final ActivityDetail gameBean;

	GameModifyRequest(ActivityMyGameAdd activity, ActivityDetail gameBean) {
		this.activity = activity;
		this.gameBean = gameBean;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("course_id", gameBean.course_id);
		params.put("start_time", activity.start_time);
		params.put("end_time", activity.end_time);
		params.put("price", activity.price);
		// userVisibility must be non-null, since its type is read directly.
		params.put("public", activity.userVisibility.type);
		params.put("create_uid", gameBean.create_uid);
		params.put("out_course_type", activity.out_course_type);
		params.put("in_course_type", activity.in_course_type);
		// No player list is sent here; members change through the separate add and delete
		// requests.
		return params;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + gameBean.id;
	}

}
