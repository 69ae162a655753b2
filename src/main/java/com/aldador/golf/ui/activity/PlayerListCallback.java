/*
 * Handles a player-list reply by hiding the loading indicator and logging the size of
 * response_data. The list itself is neither stored nor shown.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.venue.SelectableListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class PlayerListCallback extends HttpCallback<SelectableListResponse> {
	PlayerListCallback(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		CommonUtils.log("PlayerList count = "
				+ ((SelectableListResponse) response).response_data.size());
	}
}
