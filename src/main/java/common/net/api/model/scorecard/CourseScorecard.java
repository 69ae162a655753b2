/*
 * A round's scorecard at one course: course id and name, time as a string, and each member's
 * MemberResult.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

public class CourseScorecard extends BaseResponse {
	/**
	 * 球场ID
	 */
	 
	public int course_id;

	/**
	 * 球场名称
	 */
	 
	public String course_name;

	/**
	 * 记录时间
	 */
	 
	public String scorecard_datetime;

	/**
	 * 球局成员分数信息
	 */
	 
	public ArrayList<MemberResult> member_result_list;

}
