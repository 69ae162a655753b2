/*
 * Builds the tee-change call for the current sub-scorecard, sending the chosen tee number under
 * the tplatform key. With scorecardId 7 and tee 3, the URL ends "/v1/scorecard/7/tplatform" and
 * the parameters hold tplatform=3.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class TplatformRequest implements RequestSpec {
    final ActivityScoring activity;
    // T台ID
    private final int tplatform;

    TplatformRequest(ActivityScoring activity, final int tplatform) {
        this.activity = activity;
        this.tplatform = tplatform;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("tplatform", tplatform);
        return params;
    }

    @Override
    public String getURL() {
        return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/tplatform", activity.scorecardId);
    }
}
