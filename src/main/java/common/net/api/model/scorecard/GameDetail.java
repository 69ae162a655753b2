/*
 * Full game record extending GameSummary, so it also carries course name, creator, status, start
 * time and super_scorecard_id, plus its members, live scorecards and setup state.
 */
package common.net.api.model.scorecard;

import java.util.ArrayList;

/**
 * 活动详情
 */
public class GameDetail extends GameSummary {

	/**
	 * 球场id
	 */
    
	public int course_id;

	/**
	 * 球局id
	 */
    
	public int game_id;

	/**
	 * 1-18
	 */
    
	public int in_course_type;
	/**
	 * 0-3
	 */
     
	public int out_course_type;


	/**
	 * 用于聊天的唯一ID
	 */
     
	public String chatroom_id;

	/**
	 * 活动所包含的人数
	 */
     
	public int member_cnt;

	/**
	 * 成员信息
	 */
     
	public ArrayList<Member> member_list;

	/**
	 * 正在记录的分数
	 */
     
	public ArrayList<ScorecardStatus> scorecard_list;

	/**
	 * 参赛设置状态; 未设置:0;已设置:1
	 */
     
	public int config_status;

	public int in_out_course_type;
	
	public int scorecard_id;
	
}
