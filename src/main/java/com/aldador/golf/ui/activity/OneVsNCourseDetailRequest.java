/*
 * Describes the request for one course's detail on the 1-vs-N scoring screen. The course id is
 * fixed when the request is built.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class OneVsNCourseDetailRequest implements RequestSpec {
	final ActivityScoring1vsN activity;
	private final int courseId;

	OneVsNCourseDetailRequest(ActivityScoring1vsN activity, int courseId) {
		this.activity = activity;
		this.courseId = courseId;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// Example: courseId 12 gives apiHost + "/v1/course/12". No parameters are sent.
		return ApiConfig.apiHost + "/v1/course" + "/" + courseId;
	}
}
