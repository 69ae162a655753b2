/*
 * Gathers the rule choices held on ActivityScoreSetting into a ScorecardRules bean and sends its
 * fields, turned into a map by BeanMapUtil, to the score card endpoint. It relies on
 * SuperScorecardIdCallback having stored subScoreCardDetail first, since that field's
 * super_scorecard_id links the new card to its super score card.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.component.MyApplication;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.ScorecardRules;
import common.net.tool.BeanMapUtil;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class SubScorecardCreateRequest implements RequestSpec {
    final ActivityScoreSetting activity;

    SubScorecardCreateRequest(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        ScorecardRules rules = new ScorecardRules();
        rules.super_scorecard_id = activity.subScoreCardDetail.super_scorecard_id;
        rules.course_id = activity.courseId;
        rules.tplatform = activity.tTaiIndex;
        rules.play_rules = activity.wanfaType;
        rules.same_group = activity.sameTeamFlag;
        rules.score_rules = activity.winRule;
        rules.score_top_level = activity.dingpingRule;
        rules.coach_rules = activity.ruleType;
        rules.win_rate = activity.beilvType;
        // Both course types are fixed at 1 here, unlike the super score card request, which sends
        // the activity's outCourseType and inCourseType.
        rules.out_course_type = 1;
        rules.in_course_type = 1;
        rules.score_rules_head_cnt = activity.bitouPts;
        rules.score_rules_equal_cnt = activity.bihePts;
        rules.score_rules_end_cnt = activity.biweiPts;
        rules.scorecard_time = activity.startTimestamp;
        rules.member_list = "" + MyApplication.getInstance().getGolfUserName();

        return BeanMapUtil.getMap(rules);
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/scorecard";
    }
}
