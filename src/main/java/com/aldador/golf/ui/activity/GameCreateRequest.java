package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class GameCreateRequest implements RequestSpec {
	final ActivityMyGameAdd activity;

	GameCreateRequest(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	/**
	 * Sends the game settings plus all players as one comma-joined id string, e.g. "3,7,9".
	 * userVisibility must be set, since its type is read directly.
	 */
	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("course_id", activity.course_id);
		params.put("start_time", activity.start_time);
		params.put("end_time", activity.end_time);
		params.put("price", activity.price);
		params.put("out_course_type", activity.out_course_type);
		params.put("in_course_type", activity.in_course_type);
		params.put("public", activity.userVisibility.type);

		// get user
		StringBuffer selectIds=new StringBuffer();
		for(int i = 0; i < activity.players.size(); i++) {
			selectIds.append(activity.players.get(i).getGolfUserId());
			if(i != activity.players.size() - 1) {
				selectIds.append(",");
			}
		}
		params.put("user", selectIds.toString());
		return params;
	}

	@Override
	public String getURL() {
		// Creation posts to the collection URL, while modifying uses /v1/game/{id}.
		return ApiConfig.apiHost + "/v1/game";
	}

}
