/*
 * Builds the request that saves sub-scorecard grouping: each player, in activity order, is sent
 * with group 1 if its index is among scoreRecorder's checked positions, otherwise group 2.
 */
package com.aldador.golf.ui.activity;

import com.alibaba.fastjson.JSON;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.UserGroup;
import common.net.tool.RequestSpec;

import java.util.ArrayList;
import java.util.HashMap;

class GroupMembersRequest implements RequestSpec {
	final ActivityScoring1vsN activity;

	GroupMembersRequest(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/group", activity.scorecardId);
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> member_list = new HashMap<String, Object>();
		ArrayList<UserGroup> group = new ArrayList<UserGroup>();
		// Example: three players with only position 1 checked are sent with groups 2, 1, 2.
		for (int i = 0; i < activity.players.size(); i++) {
			if (activity.scoreRecorder.getCheckedPositions().contains(i)) {
				UserGroup user = new UserGroup();
				user.user_id = activity.players.get(i).getGolfUserId();
				user.user_group = 1;
				group.add(user);
			} else {
				UserGroup user = new UserGroup();
				user.user_id = activity.players.get(i).getGolfUserId();
				user.user_group = 2;
				group.add(user);
			}
		}
		// The whole list is sent as one JSON string under the member_list key, not as separate map
		// entries.
		String jsonObject = JSON.toJSONString(group);
		member_list.put("member_list", jsonObject);
		return member_list;
	}
}
