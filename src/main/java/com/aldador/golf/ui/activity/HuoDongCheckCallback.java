/*
 * Callback for the activity check request: the reply is only cast to OperationResponse, and a
 * server error produces no action.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.HttpCallback;

class HuoDongCheckCallback extends HttpCallback<OperationResponse> {
	HuoDongCheckCallback(ActivityHuoDong activity) {
		this .activity = activity;
	}

	final ActivityHuoDong activity;

	@Override
	public void handleResponse(Object obj) {
		OperationResponse response = (OperationResponse) obj;
	}

	@Override
	public void handleServerError(int status, String message) {
	}
}
