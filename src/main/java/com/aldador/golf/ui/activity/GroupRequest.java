/*
 * Builds the regrouping call for the current sub-scorecard. Each player is assigned to one of two
 * groups by whether the player adapter reports that player's list position as checked.
 */
package com.aldador.golf.ui.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.alibaba.fastjson.JSON;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.UserGroup;
import common.net.tool.RequestSpec;

class GroupRequest implements RequestSpec {
    final ActivityScoring activity;

    GroupRequest(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // Each player yields exactly one entry. A checked position gets user_group 1 and any other
        // gets 2, so with three players and only position 1 checked, the groups are 2, 1, 2 in
        // player order.
        List<UserGroup> userGroups = new ArrayList<UserGroup>();
        for (int i = 0; i < activity.players.size(); i++) {
            if (activity.playerAdapter.getCheckedPositions().contains(i)) {
                UserGroup group = new UserGroup();
                group.user_id = activity.players.get(i).getGolfUserId();
                group.user_group = 1;
                userGroups.add(group);
            } else {
                UserGroup group = new UserGroup();
                group.user_id = activity.players.get(i).getGolfUserId();
                group.user_group = 2;
                userGroups.add(group);
            }
        }

        // The whole list is serialised into one JSON array string under member_list rather than
        // sent as separate fields. An empty player list sends an empty array.
        params.put("member_list", JSON.toJSONString(userGroups));
        return params;
    }

    @Override
    public String getURL() {
        return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/group", activity.scorecardId);
    }
}
