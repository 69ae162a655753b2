/*
 * Addresses one score card for ActivityScoreCreateWanfa by putting its id in the path, such as
 * apiHost + /v1/scorecard/7 for id 7; getRequst returns null since no parameters are sent.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class ScorecardUrlRequest implements RequestSpec {
    private final int scorecardId;
    final ActivityScoreCreateWanfa activity;

    ScorecardUrlRequest(ActivityScoreCreateWanfa activity, int scorecardId) {
        this.activity = activity;
        this.scorecardId = scorecardId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/scorecard"
                + "/" + scorecardId;
    }
}
