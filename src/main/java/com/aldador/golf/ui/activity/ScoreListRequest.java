/*
 * Builds the paged list query for ActivityScoreList; the page to fetch is derived from how many
 * cards of the requested status are already held.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class ScoreListRequest implements RequestSpec {
    private final int status;
    private final int pageSize;
    final ActivityScoreList activity;

    ScoreListRequest(ActivityScoreList activity, int status, int pageSize) {
        this.activity = activity;
        this.status = status;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("status", status);
        if(1 == status) {
            // offset is a page number, not an item count: with 20 cards held and pageSize 10 it is
            // 2. A status other than 1 or 2 sends no offset at all.
            map.put("offset", activity.scoringCards.size() / pageSize);
        } else if(2 == status) {
            map.put("offset", activity.finishedCards.size() / pageSize);
        }
        map.put("limit", pageSize);

        return map;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/super_scorecard";
    }
}
