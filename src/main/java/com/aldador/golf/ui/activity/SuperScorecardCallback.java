/*
 * Shows a fetched super score card on ActivityScoreDetail by storing it in scoreCard and calling
 * showScoreCard.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.GameDetail;
import common.net.tool.HttpCallback;

class SuperScorecardCallback extends HttpCallback<GameDetail> {
    private final int superScorecardId;
    final ActivityScoreDetail activity;

    SuperScorecardCallback(ActivityScoreDetail activity, int superScorecardId) {
        this.activity = activity;
        this.superScorecardId = superScorecardId;
    }

    @Override
    public void handleResponse(Object response) {
        GameDetail superScoreCardDetail = (GameDetail)response;
        // The id the request was made with is written onto the reply, and RefreshHandler later
        // reads it back from activity.scoreCard to reload the same card.
        superScoreCardDetail.super_scorecard_id = superScorecardId;
        if (superScoreCardDetail != null) {
            activity.scoreCard = superScoreCardDetail;
            activity.showScoreCard();
        }

    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
