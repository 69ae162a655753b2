/*
 * Handles a fetched feedback detail. It stops the loading indicator, stores the result in a static
 * field on ActivityFeedbackDetail, then has the list screen open that detail screen.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.session.FeedbackDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class FeedbackDetailCallback extends HttpCallback<FeedbackDetail> {
    final ActivityFeedbackList list;

    FeedbackDetailCallback(ActivityFeedbackList list) {
        this.list = list;
    }

    @Override
    public void handleServerError(int errorCode, String message) {
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        // This has to be set before navigating, because the detail screen reads the entry from
        // this static field.
        ActivityFeedbackDetail.feedbackItem = (FeedbackDetail) response;
        list.navigateTo(ActivityFeedbackDetail.class);
    }
}
