/*
 * Handles the message-check response by casting it to OperationResponse and calling isOK without
 * using the result; server errors are ignored.
 */
package com.aldador.golf.util;

import common.net.api.model.OperationResponse;
import common.net.tool.HttpCallback;

class MessageCheckCallback extends HttpCallback<OperationResponse> {

	@Override
	public void handleResponse(Object obj) {
		OperationResponse response = (OperationResponse) obj;
		response.isOK();
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}
}
