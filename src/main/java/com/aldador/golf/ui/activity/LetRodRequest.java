package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

class LetRodRequest implements RequestSpec {
    final ActivityScoring activity;

    LetRodRequest(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        // The user id comes from the static NetManager.userId (the logged-in golf user id),
        // so it must be set before this URL is built.
        return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/let_rod/%d", activity.scorecardId, NetManager.userId);
    }
}
