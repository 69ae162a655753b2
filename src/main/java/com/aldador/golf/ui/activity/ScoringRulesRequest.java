/*
 * Describes the request that sets a scorecard's rules. It sends six integers, captured at
 * construction, under fixed keys.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

// 设置子记分卡出入的玩法
class ScoringRulesRequest implements RequestSpec {
	final ActivityScoring scoring;
	private final int inOutRules;
	private final int scoreRules;
	private final int scoreTopLevel;
	private final int scoreRulesHeadCnt;

	private final int scoreRulesEqualCnt;
	
	private final int scoreRulesEndCnt;
	
	ScoringRulesRequest(ActivityScoring scoring,int inOutRules, int scoreRules, int scoreTopLevel,
			int scoreRulesHeadCnt, int scoreRulesEqualCnt,
			int scoreRulesEndCnt) {
		this.scoring = scoring;
		this.inOutRules=inOutRules;
		this.scoreRules=scoreRules;
		this.scoreTopLevel=scoreTopLevel;
		this.scoreRulesHeadCnt=scoreRulesHeadCnt;
		this.scoreRulesEqualCnt= scoreRulesEqualCnt;
		this.scoreRulesEndCnt=scoreRulesEndCnt;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		// All six keys are present on every request. For example, head 2, equal 1 and end 3 put
		// score_rules_head_cnt=2, score_rules_equal_cnt=1 and score_rules_end_cnt=3 beside the
		// three rule values.
		HashMap<String, Object> defineParam_map = new HashMap<String, Object>();

		defineParam_map.put("in_out_rules", inOutRules);
		defineParam_map.put("score_rules", scoreRules);
		defineParam_map.put("score_top_level", scoreTopLevel);
		defineParam_map.put("score_rules_head_cnt", scoreRulesHeadCnt);
		defineParam_map.put("score_rules_equal_cnt", scoreRulesEqualCnt);
		defineParam_map.put("score_rules_end_cnt", scoreRulesEndCnt);
		return defineParam_map;
	}

	@Override
	public String getURL() {
		// Unlike the captured fields, scorecardId is read from ActivityScoring when the URL is
		// built.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/rules",  scoring.scorecardId);
	}

}
