/*
 * Receives the sub-scorecard and stores it on the activity. It then either rebuilds the score
 * tables or reloads only the per-hole list. Finally it redraws the player grid and shows it only
 * while the scorecard is not configured.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import common.net.api.model.scorecard.ScorecardInfo;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class OneVsNScorecardDetailHandler extends HttpCallback<ScorecardInfo> {
	final ActivityScoring1vsN activity;
	private final boolean reloadScores;

	OneVsNScorecardDetailHandler(ActivityScoring1vsN activity, boolean reloadScores) {
		this.activity = activity;
		this.reloadScores = reloadScores;
	}

	@Override
	public void handleResponse(Object paramObject) {
		CommonUtils.cancelLoading();

		activity.subScorecard = ((ScorecardInfo) paramObject);
		// A null reply still replaces subScorecard but skips every refresh below.
		if (activity.subScorecard != null) {
			if (activity.subScorecard.member_list != null)
				CommonUtils.log("ScorecardDetail member_list Size = " + activity.subScorecard.member_list.size());
			// reloadScores picks the follow-up: rebuild the tables (which fetch everything
			// again), or only the per-hole list.
			if (reloadScores)
				activity.reloadScorecard(true);
			else
				activity.getAllScoreHole();

			// The grid is redrawn after the new scorecard is stored, then hidden once isConfigured
			// reports true.
			activity.gridAdapter.notifyDataSetChanged();
			if (activity.isConfigured())
				activity.gridView.setVisibility(View.GONE);
			else
				activity.gridView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void handleServerError(int code, String paramString) {

	}
}
