/*
 * Stores the course detail from the server on the activity. Once both that detail and the current
 * member are known, it builds the score table rows, then requests all hole scores and the give-par
 * detail.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class HoleParResponseHandler extends HttpCallback<CourseDetail> {
	final ActivityScoring1vsN activity;

	HoleParResponseHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		// Assigned before any check, so a null response also replaces any earlier course detail
		// with null.
		activity.groundDetail = (CourseDetail) response;
		if (activity.groundDetail != null && activity.groundDetail.hole_par != null) {
			CommonUtils.log("hole_par count = " + activity.groundDetail.hole_par.size());
			CommonUtils.log("hole_par A1 = " + activity.groundDetail.hole_par.get("A1"));
		}
		// Rows are added in the order distance, par, index, then players, and the score requests
		// are issued only after all of them exist. If either value is null, nothing is built.
		if (activity.groundDetail != null && activity.myMember != null) {
			activity.addDistanceRow();
			activity.addHoleParRow();
			activity.addHoleIndexRow();
			activity.addPlayerRows();
			activity.getAllScoreHole();
			activity.getGiveParDetail(null);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {
	}
}
