/*
 * Opens scoring for a score card created from ActivityScoreCreateWanfa: a non-null ScorecardInfo
 * goes to ActivityScoring1vsN when GolfUtils.is1vsN holds and to ActivityScoring otherwise, along
 * with the activity's scoreCardBean, the flag is_from_create_new_wanfa and the scorecard id.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import common.net.api.model.scorecard.ScorecardInfo;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;
import com.aldador.golf.util.GolfUtils;

class ScoringStartCallback extends HttpCallback<ScorecardInfo> {
    private final int scorecardId;
    final ActivityScoreCreateWanfa activity;

    ScoringStartCallback(ActivityScoreCreateWanfa activity, int scorecardId) {
        this.activity = activity;
        this.scorecardId = scorecardId;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();

        ScorecardInfo scorecardInfo = (ScorecardInfo)response;
        // On a null reply the loading indicator is still closed, but no screen opens and this
        // activity stays.
        if (scorecardInfo != null) {
            if (GolfUtils.is1vsN(scorecardInfo)) {
                Intent intent = new Intent();
                intent.setClass(activity.self, ActivityScoring1vsN.class);
                intent.putExtra("SubScorecardDetail", scorecardInfo);
                // scoreCardBean must be set before this reply arrives, as it is passed unchanged
                // under SuperScorecardDetail.
                intent.putExtra("SuperScorecardDetail", activity.scoreCardBean);
                intent.putExtra("is_from_create_new_wanfa", true);
                intent.putExtra("scorecard_id", scorecardId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity.self, ActivityScoring.class);
                intent.putExtra("SubScorecardDetail", scorecardInfo);
                intent.putExtra("SuperScorecardDetail", activity.scoreCardBean);
                intent.putExtra("is_from_create_new_wanfa", true);
                intent.putExtra("scorecard_id", scorecardId);
                activity.startActivity(intent);
            }
            // Finishing after the launch removes the creation screen from the back stack.
            activity.finish();
        }
    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
