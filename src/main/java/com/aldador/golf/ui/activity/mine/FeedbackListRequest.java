/*
 * Builds the feedback list query against the same endpoint that FeedbackRequest posts to, asking
 * for up to 100 entries.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class FeedbackListRequest implements RequestSpec {
    final ActivityFeedbackList list;

    FeedbackListRequest(ActivityFeedbackList list) {
        this.list = list;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("limit", 100);
        // pageIndex is sent unchanged as the offset and is not multiplied by the limit of 100.
        maps.put("offset", list.pageIndex);
        return maps;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/support/feedback";
    }
}
