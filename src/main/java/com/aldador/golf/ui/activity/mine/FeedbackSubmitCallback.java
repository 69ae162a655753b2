/*
 * Finishes a feedback submission. It stops the loading indicator, shows a failure or success toast
 * depending on OperationResponse.isOK(), and closes the feedback screen only on success.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class FeedbackSubmitCallback extends HttpCallback<OperationResponse> {
    final ActivityFeedback feedback;

    FeedbackSubmitCallback(ActivityFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void handleServerError(int errorCode, String message) {
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse op = (OperationResponse) response;
        if (!op.isOK()) {
            CommonUtils.showToast(feedback, "用户反馈提交失败", true);
            // Returning here leaves the screen and its input open after a failed submission.
            return;
        }
        CommonUtils.showToast(feedback, "用户反馈提交成功", true);
        feedback.finish();
    }
}
