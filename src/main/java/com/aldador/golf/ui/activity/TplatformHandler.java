/*
 * Handles the tee-change reply. On success it shows a toast and fetches the super scorecard detail
 * again with the flag set to true, so the screen shows the new tee. On failure it only shows a
 * failure toast. This handler makes no cancelLoading call.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class TplatformHandler extends HttpCallback<OperationResponse> {
    final ActivityScoring activity;

    TplatformHandler(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(final Object obj) {
        final OperationResponse response = (OperationResponse) obj;
        if (response.isOK()) {
            CommonUtils.showToast(activity.context, "修改T台成功", true);
            activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
        } else {
            CommonUtils.showToast(activity.context, "修改T台失败", true);
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
