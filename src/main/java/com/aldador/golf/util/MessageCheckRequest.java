/*
 * Describes a message-check call with no parameters; the URL puts messageId into the path, so id
 * 42 gives apiHost plus /v1/message/42/check.
 */
package com.aldador.golf.util;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class MessageCheckRequest implements RequestSpec {

	private final String messageId;

	MessageCheckRequest(String messageId) {
		this.messageId = messageId;
	}

	@Override
	public HashMap<String, Object> getRequst() {

		return new HashMap<>();
	}

	@Override
	public String getURL() {
		String url = ApiConfig.apiHost + "/v1/message/%s/check";
		return String.format(url, messageId);
	}
}
