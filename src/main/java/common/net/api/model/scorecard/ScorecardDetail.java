package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 已记录的一局的详情
 */
public class ScorecardDetail extends BaseResponse {
	/**
	 * 球场id
	 */
	 
	public int course_id;

	/**
	 * 球场name
	 */
	 
	public String course_name;

	/**
	 * 记录时间
	 */
	 
	public String scorecard_datetime;

	/**
	 * 记录信息数组
	 */
	 
	public ArrayList<PlayerHistory> member_result;

}
