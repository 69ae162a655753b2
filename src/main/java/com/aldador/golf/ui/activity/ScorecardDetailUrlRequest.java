/*
 * Names one score card resource for ActivityScoreSetting; the id travels in the path, so 42 gives
 * apiHost + /v1/scorecard/42, and getRequst supplies no parameters.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class ScorecardDetailUrlRequest implements RequestSpec {
    private final int scorecardId;
    final ActivityScoreSetting activity;

    ScorecardDetailUrlRequest(ActivityScoreSetting activity, int scorecardId) {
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
