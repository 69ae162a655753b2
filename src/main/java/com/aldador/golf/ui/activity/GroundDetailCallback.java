/*
 * Receives a course detail and stores it on the activity. If the detail is present, it opens the
 * score-setting screen with the course, the game detail, its out and in course types, and the
 * players picked by status 1.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GroundDetailCallback extends HttpCallback<CourseDetail> {
	GroundDetailCallback(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		owner.groundDetail = (CourseDetail) response;
		if (owner.groundDetail != null) {
			Intent intent = new Intent();
			intent.setClass(owner.self, ActivityScoreSetting.class);
			intent.putExtra("isFromGameDetail", true);
			intent.putExtra("out_course_type", owner.gameDetail.out_course_type);
			intent.putExtra("in_course_type", owner.gameDetail.in_course_type);
			intent.putExtra("groundDetail", owner.groundDetail);
			intent.putExtra("GAME_DETAIL", owner.gameDetail);
			intent.putExtra("user", owner.getPlayersByStatus(owner.gameDetail, 1));
			owner.startActivity(intent);
			// Finishing right after startActivity means pressing back from the score-setting
			// screen does not return here.
			owner.finish();
		}
	}
}
