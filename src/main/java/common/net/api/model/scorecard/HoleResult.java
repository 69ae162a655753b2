/*
 * Stroke count for one hole number, tagged as front nine or back nine.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

public class HoleResult extends BaseResponse {
	/**
	 * 洞号
	 */
	 	
	public int hole_number;

	/**
	 * 杆数
	 */
	 	
	public int club_cnt;

	/**
	 * 0前9洞;1后9洞
	 */
	 	
	public int in_out_type;

}
