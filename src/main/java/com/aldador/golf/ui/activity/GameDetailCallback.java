/*
 * Receives the game detail and stores it on the activity, then stamps it with the activity's
 * gameId. It binds the detail, updates the enroll state, sets the title button text and refreshes
 * the bottom bar, in that order.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.venue.ActivityDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GameDetailCallback extends HttpCallback<ActivityDetail> {
	GameDetailCallback(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		owner.gameDetail = (ActivityDetail) response;
		// A null reply leaves gameDetail null and skips every UI update.
		if (owner.gameDetail != null) {
			owner.gameDetail.id = owner.gameId;
			owner.bindGameDetail(owner.gameDetail);
			if (owner.gameDetail != null) {
				owner.updateBaomingState(owner.gameDetail);
				owner.titleRightText.setText("修改球局");
			}
			owner.refreshBottomUi();

		}
	}
}
