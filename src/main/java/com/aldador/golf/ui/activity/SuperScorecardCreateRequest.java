/*
 * Builds the parameters that create a super score card from ActivityScoreSetting's course, start
 * time, course types, selected users and tee index.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class SuperScorecardCreateRequest implements RequestSpec {
    final ActivityScoreSetting activity;

    SuperScorecardCreateRequest(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", activity.courseId);
        // game_id is sent only when the screen was opened from a game detail, and gameDetail must
        // then be non-null.
        if (activity.fromGameDetail) {
            map.put("game_id", activity.gameDetail.id);
        }
        map.put("scorecard_time", activity.startTimestamp);
        map.put("out_course_type", activity.outCourseType);
        map.put("in_course_type", activity.inCourseType);
        map.put("user_id_list", activity.getUserIdsString());
        map.put("tplatform", activity.tTaiIndex);

        return map;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/super_scorecard";
    }
}
