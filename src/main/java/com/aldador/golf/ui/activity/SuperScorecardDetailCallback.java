/*
 * Stores the fetched GameDetail in subScoreCardRequest and stamps it with the requested id, then
 * calls getSubScoreCardDetail with the scorecard_id that ScorecardCreatedCallback kept in
 * superScoreCardDetail.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.GameDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SuperScorecardDetailCallback extends HttpCallback<GameDetail> {
    private final int superScorecardId;
    final ActivityScoreSetting activity;

    SuperScorecardDetailCallback(ActivityScoreSetting activity, int superScorecardId) {
        this.activity = activity;
        this.superScorecardId = superScorecardId;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        activity.subScoreCardRequest = (GameDetail) response;
        // The stamped id travels with subScoreCardRequest into the scoring screen that
        // ScoringLaunchCallback opens.
        activity.subScoreCardRequest.super_scorecard_id = superScorecardId;
        activity.getSubScoreCardDetail(activity.superScoreCardDetail.scorecard_id);
    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
