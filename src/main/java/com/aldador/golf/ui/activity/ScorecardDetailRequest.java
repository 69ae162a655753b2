/*
 * Request for one sub-scorecard's detail, with no parameter map. It uses the id captured at
 * construction rather than the screen's scorecardId, so id 42 gives apiHost + "/v1/scorecard/42".
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ScorecardDetailRequest implements RequestSpec {
    final ActivityScoring activity;
    private final int scorecardId;

    ScorecardDetailRequest(ActivityScoring activity, int scorecardId) {
        this.activity = activity;
        this.scorecardId = scorecardId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/scorecard" + "/" + scorecardId;
    }
}
