/*
 * Handles the reply to the score card creation: it stores the ScorecardRef in superScoreCardDetail
 * and, when present, calls getSuperScoreCardDetail with the super_scorecard_id kept in
 * subScoreCardDetail.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.ScorecardRef;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScorecardCreatedCallback extends HttpCallback<ScorecardRef> {
    final ActivityScoreSetting activity;

    ScorecardCreatedCallback(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        activity.superScoreCardDetail = (ScorecardRef) response;

        if (activity.superScoreCardDetail != null) {
            CommonUtils.log("scorecard_id = " + activity.superScoreCardDetail.scorecard_id);
            // superScoreCardDetail must stay set, since SuperScorecardDetailCallback later reads
            // its scorecard_id.
            activity.getSuperScoreCardDetail(activity.subScoreCardDetail.super_scorecard_id);
        }
    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
