/*
 * Describes a request for the activity check endpoint of one activity. The path is built from the
 * stored id, so activityId 12 gives apiHost + "/v1/activity/12/check". No parameter map is
 * supplied.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ActivityCheckRequest implements RequestSpec {
    final ActivityDiscovery activity;
    // 活动ID
    private final int activityId;

    ActivityCheckRequest(ActivityDiscovery activity, final int activityId) {
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return String.format(ApiConfig.apiHost + "/v1/activity/%d/check", activityId);
    }
}
