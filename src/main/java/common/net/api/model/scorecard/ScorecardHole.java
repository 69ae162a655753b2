/*
 * Holds one hole's results, with win, loss and draw counts, and the members' figures for that
 * hole, which can be looked up by user id.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
包名  : common.net.api.model.scorecard
 */

public class ScorecardHole extends BaseResponse{


	public int in_out_type;
	/**
	赢多少洞
	 */
	public int head_top_level_cnt;
	/**
	 * 输多少洞
	 */
	public int end_top_level_cnt; 
	/**
	 * 平多少洞
	 */
	public int equal_top_level_cnt;
	public int top_level_cnt;
	public int hole_number;

	public ArrayList<ScorePlayer> member_list;

	/**
	 * Scans member_list in order and returns the first member whose user_id matches, or null if
	 * none does. member_list must be set before the call.
	 */
	public ScorePlayer getScorePlayerByUid(int uid) {
		for(ScorePlayer player : member_list){
			if(player.user_id == uid){
				return player;
			}
		}
		return null;
	}

}
