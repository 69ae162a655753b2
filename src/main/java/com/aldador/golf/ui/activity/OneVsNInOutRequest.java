/*
 * Request that sets a scorecard's in and out course types, sent to the scorecard's inout endpoint
 * with both values as parameters.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class OneVsNInOutRequest implements RequestSpec {
	final ActivityScoring1vsN activity;
	private final int inCourseType;
	private final int outCourseType;

	OneVsNInOutRequest(ActivityScoring1vsN activity, int inCourseType, int outCourseType) {
		this.activity = activity;
		this.inCourseType = inCourseType;
		this.outCourseType = outCourseType;
	}

	@Override
	public String getURL() {
		// scorecardId is read from the activity when the URL is built, not when the request is
		// created.
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/inout", activity.scorecardId);
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> inOut = new HashMap<String, Object>();
		inOut.put("in_course_type", inCourseType);
		inOut.put("out_course_type", outCourseType);
		return inOut;
	}
}
