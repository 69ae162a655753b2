/*
 * First stage of a two-step load: stores the super scorecard on the activity, stamps it with the
 * requested id, then fetches the sub-scorecard with the same reloadScores flag.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.GameDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class OneVsNSuperScorecardHandler extends HttpCallback<GameDetail> {
	final ActivityScoring1vsN activity;
	private final int superScorecardId;
	private final boolean reloadScores;

	OneVsNSuperScorecardHandler(ActivityScoring1vsN activity, int superScorecardId, boolean reloadScores) {
		this.activity = activity;
		this.superScorecardId = superScorecardId;
		this.reloadScores = reloadScores;
	}

	@Override
	public void handleResponse(Object paramObject) {
		CommonUtils.cancelLoading();
		activity.superScorecard = ((GameDetail) paramObject);
		// The requested id is copied in because later code, such as the group update and new-play
		// screens, reads super_scorecard_id from this object.
		activity.superScorecard.super_scorecard_id = superScorecardId;
		activity.getSubScoreCardDetail(activity.scorecardId, reloadScores);
	}

	@Override
	public void handleServerError(int code, String paramString) {

	}
}
