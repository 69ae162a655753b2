/*
 * Holds a score between two users given by id, with a total score, a count field and a winner
 * field.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

public class PairScore extends BaseResponse{

	public int user_id_1;
	public int user_id_2;
	public float total_score; 
	public int top_level_cnt;   
	public int winner;
	
}
