/*
 * One member's stroke totals for a round, overall, front nine (out) and back nine (in), plus
 * per-hole HoleResult entries.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

public class MemberResult extends BaseResponse {
	/**
	 * 用户ID
	 */
	 	
	public int user_id;

	/**
	 * 总杆数
	 */
	 	
	public int total_club_cnt;

	/**
	 * 前9洞杆数
	 */
	 	
	public int out_club_cnt;

	/**
	 * 后9洞杆数
	 */
	 	
	public int in_club_cnt;

	/**
	 * 每洞记分信息
	 */
	 	
	public ArrayList<HoleResult> hole_result_list;

}
