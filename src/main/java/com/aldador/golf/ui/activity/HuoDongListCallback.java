/*
 * Handles the activity list reply: the loading indicator is dismissed and the cast response is
 * handed to showActivities; a server error produces no action.
 */
package com.aldador.golf.ui.activity;

import common.net.api.session.ActivityListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class HuoDongListCallback extends HttpCallback<ActivityListResponse> {
	HuoDongListCallback(ActivityHuoDong activity) {
		this .activity = activity;
	}

	final ActivityHuoDong activity;

	@Override
	public void handleResponse(Object obj) {
		CommonUtils.cancelLoading();
		ActivityListResponse response = (ActivityListResponse) obj;
		activity.showActivities(response);
	}

	@Override
	public void handleServerError(int status, String message) {
	}
}
