/*
 * Stores the fetched super scorecard on the scoring screen, then requests the current
 * sub-scorecard's detail. Its refresh flag is passed on to that request unchanged.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.GameDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SuperScorecardHandler extends HttpCallback<GameDetail> {
    final ActivityScoring activity;
    private final boolean refresh;
    private final int superScorecardId;

    SuperScorecardHandler(ActivityScoring activity, final int superScorecardId, boolean refresh) {
        this.activity = activity;
        this.superScorecardId = superScorecardId;
        this.refresh = refresh;
    }

    @Override
    public void handleResponse(final Object obj) {
        CommonUtils.cancelLoading();
        activity.superScorecard = (GameDetail) obj;
        // The id captured at construction is written onto the response object. Later calls that
        // read superScorecard.super_scorecard_id therefore get the id that was requested.
        activity.superScorecard.super_scorecard_id = superScorecardId;
        activity.getSubScoreCardDetail(activity.scorecardId, refresh);
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
