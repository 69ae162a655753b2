/*
 * Requests the list at apiHost + /v1/activity with fixed paging of limit 20 and offset 0, so every
 * call asks for the same first page of 20.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class DiscoveryListRequest implements RequestSpec {
	DiscoveryListRequest(ActivityDiscovery activityDiscovery2) {
		owner = activityDiscovery2;
	}

	final ActivityDiscovery owner;

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("limit", 20);
		params.put("offset", 0);

		return params;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/activity";
	}
}
