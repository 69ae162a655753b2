/*
 * Requests the activity list from apiHost + "/v1/activity" as a single page of at most 100 entries
 * starting at offset 0.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class HuoDongListRequest implements RequestSpec {
	HuoDongListRequest(ActivityHuoDong activity) {
		this .activity = activity;
	}

	final ActivityHuoDong activity;

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/activity";
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		map.put("limit", 100);
		map.put("offset", 0);
		return map;
	}
}
