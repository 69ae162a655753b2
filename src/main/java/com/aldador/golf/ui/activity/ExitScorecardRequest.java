/*
 * Builds the exit call for the scoring screen's current sub-scorecard, with no parameter map. The
 * id is read when getURL runs, so scorecardId 7 gives a path ending "/v1/scorecard/7/exit".
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ExitScorecardRequest implements RequestSpec {
    final ActivityScoring activity;

    ExitScorecardRequest(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/exit", activity.scorecardId);
    }
}
