/*
 * Carries one set of scoring-rule values for the activity's scorecard. The six ints are fixed at
 * construction and sent unchanged under matching snake_case keys. The scorecard id, in contrast,
 * is read from the activity only when getURL runs.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class UpdateRulesRequest implements RequestSpec {
	final ActivityScoring1vsN activity;
	private final int inOutRules;
	private final int scoreRules;
	private final int scoreTopLevel;
	private final int scoreRulesHeadCnt;
	private final int scoreRulesEqualCnt;
	private final int scoreRulesEndCnt;

	UpdateRulesRequest(ActivityScoring1vsN activity, int inOutRules, int scoreRules, int scoreTopLevel,
			int scoreRulesHeadCnt, int scoreRulesEqualCnt, int scoreRulesEndCnt) {
		this.activity = activity;
		this.inOutRules = inOutRules;
		this.scoreRules = scoreRules;
		this.scoreTopLevel = scoreTopLevel;
		this.scoreRulesHeadCnt = scoreRulesHeadCnt;
		this.scoreRulesEqualCnt = scoreRulesEqualCnt;
		this.scoreRulesEndCnt = scoreRulesEndCnt;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		// All six keys are always present, so a caller must supply every value even when only one
		// rule changes.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("in_out_rules", inOutRules);
		paramMap.put("score_rules", scoreRules);
		paramMap.put("score_top_level", scoreTopLevel);
		paramMap.put("score_rules_head_cnt", scoreRulesHeadCnt);
		paramMap.put("score_rules_equal_cnt", scoreRulesEqualCnt);
		paramMap.put("score_rules_end_cnt", scoreRulesEndCnt);
		return paramMap;
	}

	@Override
	public String getURL() {
		// For scorecardId 42 the path is /v1/scorecard/42/rules.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/rules", activity.scorecardId);
	}
}
