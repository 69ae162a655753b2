/*
 * Request for a super scorecard's detail, with no parameter map. It is addressed by the id
 * captured at construction, so id 5 gives apiHost + "/v1/super_scorecard/5".
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class SuperScorecardDetailRequest implements RequestSpec {
    final ActivityScoring activity;
    private final int superScorecardId;

    SuperScorecardDetailRequest(ActivityScoring activity, int superScorecardId) {
        this.activity = activity;
        this.superScorecardId = superScorecardId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/super_scorecard" + "/" + superScorecardId;
    }
}
