/*
 * Request for one player's analysis on ActivityVS, sending user_id, range and, when a course is
 * chosen, course_id.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class PlayerAnalysisRequest implements RequestSpec {

	private final int userId;
	private final int courseId;
	private final int range;
	final ActivityVS activity;
	
    PlayerAnalysisRequest(
    		ActivityVS activity,
            int userId, int courseId, int range
    		) {
        this.userId = userId;
        this.activity = activity;
        this.courseId = courseId;
        this.range = range;
    }
    
	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("user_id", userId);
		// courseId -1 means no course is selected, which PlayerSelectListener sets for index 0, so
		// course_id is left out. For example, courseId 7 adds course_id 7.
		if (-1 != courseId) {
            request.put("course_id", courseId);
		}
		request.put("range", range);
		return request;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/user/analysis";
	}

}
