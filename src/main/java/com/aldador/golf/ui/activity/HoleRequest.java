/*
 * Describes the request for a scorecard's hole page, which always sends in_out_type 2.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class HoleRequest implements RequestSpec {
	final ActivityScoring scoring;
	HoleRequest(ActivityScoring scoring) {
		this.scoring = scoring;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> defineParam_map = new HashMap<>();
		defineParam_map.put("in_out_type", 2);
		return defineParam_map;
	}

	@Override
	public String getURL() {
		// A scorecardId of 15 gives apiHost + "/v1/scorecard/15/hole/0"; the hole number is fixed
		// at 0.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/hole/%d",  scoring.scorecardId,0);
	}

}
