/*
 * Builds the call that sets the current sub-scorecard's member list, sending all players' golf
 * user ids as one string.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;


import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class MemberListRequest implements RequestSpec {
    final ActivityScoring activity;

    MemberListRequest(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        StringBuffer userIds = new StringBuffer();
        // Commas go only between ids, so players with ids 3, 8 and 21 give "3,8,21". An empty
        // player list sends an empty string.
        for (int i = 0; i < activity.players.size(); i++) {
            userIds.append(activity.players.get(i).getGolfUserId() + "");
            if (i != activity.players.size() - 1)
                userIds.append(",");
        }
        params.put("member_list", userIds.toString());
        return params;
    }

    @Override
    public String getURL() {
        return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/member", activity.scorecardId);
    }
}
