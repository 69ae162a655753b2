/*
 * Handles the reply to a half-course change on a sub scorecard. On success it reloads the super
 * scorecard detail; on failure it shows a toast.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class HalfScoreCardUpdateHandler extends HttpCallback<OperationResponse> {
    final ActivityScoring1vsN activity;

    HalfScoreCardUpdateHandler(ActivityScoring1vsN activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        OperationResponse actionResponse = (OperationResponse) response;
        if (actionResponse.isOK()) {
            // The screen picks up the new half by refetching the whole super scorecard; nothing is
            // patched locally.
            activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
        } else {
            CommonUtils.showToast(activity.activity, "修改子记分卡半场失败", true);
        }
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
    }
}
