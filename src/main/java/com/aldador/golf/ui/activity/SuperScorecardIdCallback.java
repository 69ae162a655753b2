/*
 * Handles the first creation reply: it stores the super score card's base data in
 * subScoreCardDetail and, if present, calls createSubScoreCard; SubScorecardCreateRequest reads
 * super_scorecard_id from that field.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.ScorecardBase;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SuperScorecardIdCallback extends HttpCallback<ScorecardBase> {
    final ActivityScoreSetting activity;

    SuperScorecardIdCallback(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        activity.subScoreCardDetail = (ScorecardBase) response;
        if (activity.subScoreCardDetail != null) {
            CommonUtils.log("super_scorecard_id = " + activity.subScoreCardDetail.super_scorecard_id);
            activity.createSubScoreCard();
        }
    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
