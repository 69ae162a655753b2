/*
 * Takes the loaded ScorecardInfo on ActivityScoreSetting, stores it in superScoreCardRequest,
 * opens the scoring screen and closes the setup screen. GolfUtils.is1vsN picks ActivityScoring1vsN
 * or ActivityScoring, and both receive the same four extras.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import common.net.api.model.scorecard.ScorecardInfo;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;
import com.aldador.golf.util.GolfUtils;

class ScoringLaunchCallback extends HttpCallback<ScorecardInfo> {
    private final int scorecardId;
    final ActivityScoreSetting activity;

    ScoringLaunchCallback(ActivityScoreSetting activity, int scorecardId) {
        this.activity = activity;
        this.scorecardId = scorecardId;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();

        activity.superScoreCardRequest = (ScorecardInfo) response;
        // A null reply leaves the setup screen open and starts nothing.
        if (activity.superScoreCardRequest != null) {
            if (activity.superScoreCardRequest.member_list != null) {
                CommonUtils.log("ScorecardDetail member_list Size = " + activity.superScoreCardRequest.member_list.size());
            }

            if (GolfUtils.is1vsN(activity.superScoreCardRequest)) {
                Intent intent = new Intent();
                intent.setClass(activity.self, ActivityScoring1vsN.class);
                // The keys are the contract with the scoring screens: SubScorecardDetail carries
                // superScoreCardRequest and SuperScorecardDetail carries subScoreCardRequest, as
                // the fields stand, so renaming either side breaks the hand-off.
                intent.putExtra("SubScorecardDetail", activity.superScoreCardRequest);
                intent.putExtra("SuperScorecardDetail", activity.subScoreCardRequest);
                intent.putExtra("is_from_create_new_wanfa", true);
                intent.putExtra("scorecard_id", scorecardId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity.self, ActivityScoring.class);
                intent.putExtra("SubScorecardDetail", activity.superScoreCardRequest);
                intent.putExtra("SuperScorecardDetail", activity.subScoreCardRequest);
                intent.putExtra("is_from_create_new_wanfa", true);
                intent.putExtra("scorecard_id", scorecardId);
                activity.startActivity(intent);
            }

            // finish runs after startActivity, so pressing back from scoring does not return to
            // the setup screen.
            activity.finish();
        }
    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
