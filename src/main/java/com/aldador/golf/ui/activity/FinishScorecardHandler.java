/*
 * Handles the reply to the scorecard finish call. It first hides the loading indicator. On success
 * it shows a toast, calls openStatistics, and only then closes the scoring screen. On failure it
 * only shows a failure toast, and the screen stays open for another try.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class FinishScorecardHandler extends HttpCallback<OperationResponse> {
    final ActivityScoring activity;

    FinishScorecardHandler(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(final Object obj) {
        CommonUtils.cancelLoading();
        final OperationResponse response = (OperationResponse) obj;
        if (response.isOK()) {
            CommonUtils.showToast(activity.context, "记分卡提交成功", true);
            activity.openStatistics();
            activity.finish();
        } else {
            CommonUtils.showToast(activity.context, "记分卡提交失败", true);
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
