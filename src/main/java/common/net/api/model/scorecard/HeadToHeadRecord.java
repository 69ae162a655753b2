/*
 * Holds the win, loss and draw counts from both sides of a head-to-head record, and turns each
 * side's three counts into a display string or a total.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
包名  : common.net.api.model.scorecard
 */

public class HeadToHeadRecord extends BaseResponse{

	/**
	对手赢多少局
	 */
	public int dst_user_winner_cnt;
	public int dst_user_loser_cnt;
	public int dst_user_drawer_cnt; 

	/**
	我赢多少局
	 */
	public int src_user_winner_cnt;
	public int src_user_loser_cnt;
	public int src_user_drawer_cnt;

	
	/**
	 * Joins the opponent's counts with the characters for win, loss and draw, so counts of 3, 1
	 * and 2 give "3胜1负2平".
	 */
	public final String getOtherWinInfo(){
		return dst_user_winner_cnt + "胜" + dst_user_loser_cnt + "负" + dst_user_drawer_cnt + "平";
	}

	public final String getMyWinInfo(){
		return src_user_winner_cnt + "胜" + src_user_loser_cnt + "负" + src_user_drawer_cnt + "平";
	}

	/**
	 * Sums one side's three counts, so 3, 1 and 2 give 6.
	 */
	public final int getDstCount(){
		return dst_user_winner_cnt + dst_user_loser_cnt + dst_user_drawer_cnt;
	}

	public final int getSrcCount(){
		return src_user_winner_cnt+ src_user_loser_cnt + src_user_drawer_cnt;
	}

}
