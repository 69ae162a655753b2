/*
 * Builds the analysis request for the player on screen from the static UserProfileView selections,
 * which are read each time the request is built.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class AnalysisRequest implements RequestSpec {

    final AnalysisActivity activity;

    AnalysisRequest(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // The player whose analysis is on screen: the own user or the friend whose profile opened it.
        params.put("user_id", UserProfileView.analysis.user_id);
        // A course id of -1 means no course filter, and then course_id is left out of the request.
        if (-1 != UserProfileView.selectedCourseId) {
            params.put("course_id", UserProfileView.selectedCourseId);
        }
        // Comes from rangeValues through RangeCheckedListener, for example 15 for the third
        // button.
        params.put("range", UserProfileView.selectedRange);

        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/analysis";
    }
}
