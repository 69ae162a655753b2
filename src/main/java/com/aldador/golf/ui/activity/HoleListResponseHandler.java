/*
 * Receives the hole list for the scorecard and dismisses the loading indicator. It passes a result
 * with a non-null hole_list to the activity's applyScoreCard, then refreshes the score grid.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.HoleDetailResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class HoleListResponseHandler extends HttpCallback<HoleDetailResponse> {
	final ActivityScoring1vsN activity;

	HoleListResponseHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		HoleDetailResponse holeListResponse = (HoleDetailResponse) response;
		if (holeListResponse != null && holeListResponse.hole_list != null) {
			if (holeListResponse.hole_list != null)
				CommonUtils.log("hole_list Size = " + holeListResponse.hole_list.size());
			activity.applyScoreCard(holeListResponse);
		}
		// This runs even when the response or its hole_list is null, so the grid then redraws with
		// the data it already had.
		activity.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
