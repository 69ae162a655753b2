/*
 * Receives the sub-scorecard detail, stores it on the scoring screen, and refreshes the player
 * grid. It then continues loading by choosing on the reload flag fixed at construction. When the
 * flag is set it calls reloadScorecard(true); otherwise it calls getAllScoreHole.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import common.net.api.model.scorecard.ScorecardInfo;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScorecardDetailHandler extends HttpCallback<ScorecardInfo> {
    final ActivityScoring activity;
    private final boolean reload;

    ScorecardDetailHandler(ActivityScoring activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void handleResponse(final Object obj) {
        CommonUtils.cancelLoading();
        activity.subScorecard = (ScorecardInfo) obj;
        // A null response stops here. subScorecard is still set to null, but the grid and tables
        // are left as they were.
        if (activity.subScorecard != null) {
            if (activity.subScorecard.member_list != null) {
                CommonUtils.log("ScorecardDetail member_list Size = " + activity.subScorecard.member_list.size());
            }
            activity.gridAdapter.notifyDataSetChanged();
            // The grid is hidden whenever isConfigured reports true and shown otherwise, so its
            // visibility is reset on every non-null response.
            if (activity.isConfigured()) {
                activity.gridView.setVisibility(View.GONE);
            } else {
                activity.gridView.setVisibility(View.VISIBLE);
            }
            // A reload rebuilds the tables (which fetch scores and give-par rules again), while a
            // first load fetches all hole scores instead.
            if (reload) {
                activity.reloadScorecard(true);
            } else {
                activity.getAllScoreHole();
            }
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
