/*
 * Whole-round totals for one user; the field names match PlayerStats, but here they are sums over
 * all holes.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

public class RoundStats  extends BaseResponse {
	/**
	 * 所有洞杆数之和
	 */
	 	
	public int club_cnt;

	/**
	 * 比标准杆多几杆
	 */
	 	
	public int delta_par_cnt;

	/**
	 * 所有洞支腿之和
	 */
	 	
	public int dog_leg_type;

	/**
	 * 惩罚杆
	 */
	 	
	public int penalty_cnt;

	/**
	 * 所有洞推杆之和
	 */
	 	
	public int push_rod_cnt;

	/**
	 * 用户ID
	 */
	 	
	public int user_id;


}
