/*
 * Addresses one super score card for ActivityScoreDetail by id in the path, so 3 gives apiHost +
 * /v1/super_scorecard/3; getRequst returns null because nothing else is sent.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class SuperScorecardUrlRequest implements RequestSpec {
    private final int superScorecardId;
    final ActivityScoreDetail activity;

    SuperScorecardUrlRequest(ActivityScoreDetail activity, int superScorecardId) {
        this.activity = activity;
        this.superScorecardId = superScorecardId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/super_scorecard"
                + "/" + superScorecardId;
    }
}
