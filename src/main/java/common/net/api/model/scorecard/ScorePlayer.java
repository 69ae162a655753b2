package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
 * One member's figures on a scorecard, found by user_id through
 * ScorecardHole.getScorePlayerByUid.
 */
public class ScorePlayer extends BaseResponse{
	public int user_id;
	public int user_group;
	public int winner;
	public int push_rod_cnt;
	public int penalty_cnt;
	public float total_score;
	public int delta_par_cnt;
	public int top_level_cnt;
	public float score_with_head;
	public float score_with_end;
	public float score_with_equal; 
	/**
	 * 球杆
	 */
	public int club_cnt;
	public int dog_leg_type;  

	
}
