/*
 * Builds the POST that records one player's hole score from the counts ScoreConfirmListener left
 * on the view, addressed by scorecard and hole.
 */
package com.aldador.golf.ui.views;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.PlayerStats;
import common.net.tool.BeanMapUtil;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 对球洞记分
 */
class ScoreHoleRequest implements RequestSpec {
	final HoleScoreMarkView scoreView;

	ScoreHoleRequest(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		PlayerStats stats = new PlayerStats();
		stats.in_out_type = scoreView.inOutType;
		stats.user_id = scoreView.player.user_id;
		stats.club_cnt = scoreView.clubCnt;
		stats.push_rod_cnt = scoreView.pushRodCnt;
		// Strokes minus par, so 5 strokes on a par 4 sends 1 and 3 strokes sends -1.
		stats.delta_par_cnt = scoreView.clubCnt - scoreView.holePar;
		stats.dog_leg_type = scoreView.dogLegType;
		stats.penalty_cnt = scoreView.penaltyCnt;
		// BeanMapUtil turns the stats object into the map used as the request body.
		return BeanMapUtil.getMap(stats);
	}

	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost
				+ "/v1/scorecard/%d/hole/%d", scoreView.scorecardId,
				scoreView.holeNumber);
	}
}
