/*
 * Builds the request that sends the activity's current players as the scorecard's member list,
 * read at the moment the request map is built.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class UpdateMembersRequest implements RequestSpec {
	final ActivityScoring1vsN activity;

	UpdateMembersRequest(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		StringBuffer list = new StringBuffer();
		// Joins the golf user ids with commas and no trailing comma: ids 11, 22 and 33 give
		// "11,22,33", and an empty players list sends an empty string.
		for (int i = 0; i < activity.players.size(); i++) {
			list.append("" + activity.players.get(i).getGolfUserId());
			if (i != activity.players.size() - 1) {
				list.append(",");
			}
		}
		paramMap.put("member_list", list.toString());
		return paramMap;
	}

	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/member", activity.scorecardId);
	}
}
