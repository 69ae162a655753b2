/*
 * Request spec for the owner's let_rod POST. The body carries the chosen value under let_rod_cnt,
 * and the URL embeds the owner's scorecardId and its player's user_id.
 */
package com.aldador.golf.ui.views;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class LetRodRequest implements RequestSpec {

	final ScoreMarkView owner;
	private final float par;

	LetRodRequest(ScoreMarkView owner, float par) {
		this.owner = owner;
		this.par = par;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("let_rod_cnt",par);
		return params;
	}

	@Override
	public String getURL() {
		// For example, scorecardId 12 and user_id 34 give apiHost + "/v1/scorecard/12/let_rod/34".
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/let_rod/%d", owner.scorecardId, owner.player.user_id);
	}

}
