/*
 * Handles the reply to the sub-scorecard exit call. It first hides the loading indicator. On
 * success it shows a success toast and closes the scoring screen with finish. On failure it only
 * shows a failure toast, and the screen stays open.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ExitScorecardHandler extends HttpCallback<OperationResponse> {
    final ActivityScoring activity;

    ExitScorecardHandler(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(final Object obj) {
        CommonUtils.cancelLoading();
        final OperationResponse response = (OperationResponse) obj;
        if (response.isOK()) {
            CommonUtils.showToast(activity.context, "退出子记分卡成功", true);
            activity.finish();
        } else {
            CommonUtils.showToast(activity.context, "退出子记分卡失败", true);
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
