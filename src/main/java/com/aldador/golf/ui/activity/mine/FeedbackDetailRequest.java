/*
 * Describes the request for one feedback entry. It sends no parameters, because the entry id goes
 * into the URL path.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class FeedbackDetailRequest implements RequestSpec {
    final ActivityFeedbackList list;
    private final int feedbackId;

    FeedbackDetailRequest(ActivityFeedbackList list, int feedbackId) {
        this.list = list;
        this.feedbackId = feedbackId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        // Returns null because feedbackId is already in the URL.
        return null;
    }

    @Override
    public String getURL() {
        // For feedbackId 42 this gives apiHost + "/v1/support/feedback/42".
        return ApiConfig.apiHost + "/v1/support/feedback" + "/" + feedbackId;
    }
}
