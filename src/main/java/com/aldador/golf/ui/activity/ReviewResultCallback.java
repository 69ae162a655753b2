/*
 * Handles the reply to approving or rejecting an enrollment. reviewType 1 picks the approve texts
 * and any other value picks the reject texts, and success also calls getGameDetail(true).
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ReviewResultCallback extends HttpCallback<OperationResponse> {
	ReviewResultCallback(ActivityMyGameDetail activityMyGameDetail2,
			int review_status) {
		owner = activityMyGameDetail2;
		reviewType = review_status;
	}

	final ActivityMyGameDetail owner;
	private final int reviewType;

	@Override
	public void handleServerError(int errorCode, String message) {
	}

	@Override
	public void handleResponse(Object response) {
		if (((OperationResponse) response).isOK()) {
			// reviewType 1 toasts 通过报名成功, while reviewType 2 toasts 拒绝报名成功.
			String successTips = reviewType == 1 ? "通过报名成功" : "拒绝报名成功";
			owner.getGameDetail(true);
			CommonUtils.showToast(owner.self, successTips, true);
		} else {
			String failTips = reviewType == 1 ? "通过报名失败" : "拒绝报名失败";
			CommonUtils.showToast(owner.self, failTips, true);
		}
	}
}
