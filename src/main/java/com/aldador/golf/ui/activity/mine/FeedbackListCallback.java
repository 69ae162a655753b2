/*
 * Stores the fetched feedback list on the list screen and binds the adapter only when the response
 * holds at least one entry.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.session.FeedbackListResponse;
import common.net.tool.HttpCallback;

class FeedbackListCallback extends HttpCallback<FeedbackListResponse> {
    final ActivityFeedbackList list;

    FeedbackListCallback(ActivityFeedbackList list) {
        this.list = list;
    }

    @Override
    public void handleServerError(int errorCode, String message) {
    }

    @Override
    public void handleResponse(Object response) {
        // The response is stored even when it is null or empty, so the field always holds the last
        // handled response.
        list.feedbackResponse = (FeedbackListResponse) response;

        if (list.feedbackResponse != null && list.feedbackResponse.response_data != null && list.feedbackResponse.response_data.size() > 0) {
            list.bindAdapter();
        }
    }
}
