/*
 * Handles the reply to a group change. It hides the loading indicator and shows a success or
 * failure toast. On success it reloads the super scorecard with the flag set to true, so the
 * screen picks up the new grouping.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class GroupUpdateHandler extends HttpCallback<OperationResponse> {
	final ActivityScoring1vsN activity;

	GroupUpdateHandler(ActivityScoring1vsN activity) {
		this.activity = activity ;
	}

	public void handleResponse(Object paramObject) {
		CommonUtils.cancelLoading();
		OperationResponse resp = (OperationResponse) paramObject;
		if (resp.isOK()) {
			CommonUtils.showToast(activity.context, "修改子记分卡分组成功", true);
			activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, true);
		} else
			CommonUtils.showToast(activity.context, "修改子记分卡分组失败", true);
	}

	public void handleServerError(int arg0, String arg1) {
	}
}
