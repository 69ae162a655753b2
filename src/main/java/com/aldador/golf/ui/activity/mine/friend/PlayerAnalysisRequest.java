/*
 * Builds the parameters for /v1/user/analysis. user_id and range are always sent, and course_id is
 * sent only when a single course is chosen.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class PlayerAnalysisRequest implements RequestSpec {

    final VersusView view;

    private final int userId;

    private final int courseId;

    private final int range;

    PlayerAnalysisRequest(VersusView view, int userId, int courseId, int range){
        this.view=view;
        this.userId=userId;
        this.courseId=courseId;
        this.range = range;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", userId);
        // -1 is the default value of selectedCourseId and the value CourseSpinnerListener sets for
        // all courses. In that case the server receives no course filter.
        if (-1!= courseId) {
            params.put("course_id", courseId);
        }
        params.put("range", range);
        return params;
    }
    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/analysis";
    }

}
