package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class LetRodUrlRequest implements RequestSpec {
	final ActivityScoring1vsN activity;

	LetRodUrlRequest(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public String getURL() {
		// The second path segment comes from NetManager.userId, and no parameter map is
		// built.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/let_rod/%d", activity.scorecardId, NetManager.userId);
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}
}
