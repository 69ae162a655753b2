/*
 * Describes a course-detail fetch with no parameters at apiHost + /v1/course/ + courseId. The id
 * is fixed when the request is built, so course 7 always yields /v1/course/7.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class CourseDetailRequest implements RequestSpec {
	private final int courseId;

	CourseDetailRequest(ActivityMyGameDetail activityMyGameDetail2,
			int course_id) {
		owner = activityMyGameDetail2;
		courseId = course_id;
	}

	final ActivityMyGameDetail owner;

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/course" + "/" + courseId;
	}
}
