/*
 * Builds the POST body and URL for saving one hole's result. getRequst copies the hole view's
 * current fields into a PlayerStats bean and flattens it to a map, and getURL addresses the
 * scorecard and hole.
 */
package com.aldador.golf.ui.views.handicap;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.PlayerStats;
import common.net.tool.BeanMapUtil;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class HoleScoreRequest implements RequestSpec {
    final ScoreMarkView holeView;

    HoleScoreRequest(ScoreMarkView scoreMarkView) {
        holeView = scoreMarkView;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        PlayerStats scoreEntry = new PlayerStats();
        scoreEntry.in_out_type = this.holeView.halfType;
        scoreEntry.user_id = this.holeView.player.user_id;
        scoreEntry.club_cnt = this.holeView.parScore;
        scoreEntry.push_rod_cnt = this.holeView.pushRodLevel;
        // Stored relative to par: a parScore of 5 on a hole whose holePar is 4 gives 1, and 3
        // gives -1.
        scoreEntry.delta_par_cnt = this.holeView.parScore
                - this.holeView.holePar;
        scoreEntry.dog_leg_type = this.holeView.roadType;
        scoreEntry.penalty_cnt = this.holeView.hitLevel;

        return BeanMapUtil.getMap(scoreEntry);
    }

    @Override
    public String getURL() {
        // With scorecardId 7 and holeNumber 3, the path ends in /v1/scorecard/7/hole/3.
        return String.format(ApiConfig.apiHost
                + "/v1/scorecard/%d/hole/%d",
                this.holeView.scorecardId, this.holeView.holeNumber);
    }
}
