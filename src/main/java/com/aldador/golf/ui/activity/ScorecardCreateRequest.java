package com.aldador.golf.ui.activity;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.util.GolfUtils;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.ScorecardRules;
import common.net.tool.BeanMapUtil;
import common.net.tool.RequestSpec;

class ScorecardCreateRequest implements RequestSpec {
    final ActivityScoreCreateWanfa wanfaActivity;

    ScorecardCreateRequest(ActivityScoreCreateWanfa activity) {
        wanfaActivity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        ScorecardRules scorecardRules = new ScorecardRules();
        // super_scorecard_id and course_id are copied from scoreCardBean, so the new card carries
        // that card's id and course.
        scorecardRules.super_scorecard_id = wanfaActivity.scoreCardBean.super_scorecard_id;
        scorecardRules.course_id = wanfaActivity.scoreCardBean.course_id;
        // tplatform, coach_rules, out_course_type and in_course_type are constants on every
        // request; only the fields read from the activity change between requests.
        scorecardRules.tplatform = 1;
        scorecardRules.play_rules = wanfaActivity.wanfaId;
        scorecardRules.same_group = wanfaActivity.sameTeamFlag;
        scorecardRules.score_rules = wanfaActivity.winRule;
        scorecardRules.score_top_level = wanfaActivity.dingpingRule;
        scorecardRules.coach_rules = 0;
        scorecardRules.win_rate = wanfaActivity.beilvRule;
        scorecardRules.out_course_type = 1;
        scorecardRules.in_course_type = 2;
        scorecardRules.score_rules_head_cnt = wanfaActivity.bitouPts;
        scorecardRules.score_rules_equal_cnt = wanfaActivity.bihePts;
        scorecardRules.score_rules_end_cnt = wanfaActivity.biweiPts;
        // Integer division by 1000 drops the last three digits, e.g. 1,234,567 becomes 1,234.
        scorecardRules.scorecard_time = GolfUtils
                .getLongTime(wanfaActivity.scoreCardBean.start_time) / 1000L;
        // Concatenating with "" turns the value into a String, and a null user name becomes the
        // text "null"; only the current user is put in member_list.
        scorecardRules.member_list = ""
                + MyApplication.getInstance().getGolfUserName();
        return BeanMapUtil.getMap(scorecardRules);
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/scorecard");
    }
}
