/*
 * Handles the reply to the member-list change. It first hides the loading indicator. On success it
 * shows a toast and fetches the super scorecard detail again with the flag set to true, so the
 * screen reflects the new players. On failure it only shows a failure toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ModifyMemberHandler extends HttpCallback<OperationResponse> {
    final ActivityScoring activity;

    ModifyMemberHandler(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(final Object obj) {
        CommonUtils.cancelLoading();
        final OperationResponse response = (OperationResponse) obj;
        if (response.isOK()) {
            CommonUtils.showToast(activity.context, "修改球员成功", true);
            activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
        } else {
            CommonUtils.showToast(activity.context, "修改球员失败", true);
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
