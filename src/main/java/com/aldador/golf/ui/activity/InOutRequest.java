/*
 * Describes the request that sets a scorecard's in and out course types. It sends both values to
 * the scorecard's inout endpoint.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

// 设置记分卡的出入类型
class InOutRequest implements RequestSpec {
	final ActivityScoring scoring;
	private final int inCourseType;

	private final int outCourseType;

	InOutRequest(ActivityScoring scoring, int inCourse, int outCourse) {
		this.scoring = scoring;
		inCourseType = inCourse;
		outCourseType = outCourse;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> defineParam_map = new HashMap<String, Object>();

		// Both keys are sent on every request. For example, in 1 and out 2 give {in_course_type=1,
		// out_course_type=2}.
		defineParam_map.put("in_course_type", inCourseType);
		defineParam_map.put("out_course_type", outCourseType);
		return defineParam_map;
	}

	@Override
	public String getURL() {
		return String.format(ApiConfig.apiHost + "/v1/scorecard/%d/inout", scoring.scorecardId);
	}

}
