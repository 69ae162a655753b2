/*
 * Describes the request for a course's detail by course id; it carries no parameter map.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ScoringCourseRequest implements RequestSpec {
	final ActivityScoring scoring;
	private final int courseId;

	ScoringCourseRequest(ActivityScoring scoring, int courseId) {
		this.scoring = scoring;
		this.courseId = courseId;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// A courseId of 42 gives apiHost + "/v1/course/42".
		return ApiConfig.apiHost + "/v1/course" + "/" + courseId;
	}

}
