/*
 * Summary row of the game list; super_scorecard_id comes from ScorecardBase.
 */
package common.net.api.model.scorecard;

/**
 * 活动概要
 */
public class GameSummary extends ScorecardBase {
    /**
	 * 球场名称
	 */
     
	public String course_name;

	/**
	 * 创建者id
	 */
     
	public int creater_id;

	/**
	 * 游戏状态，未开始，进行中，已结束
	 */
     
	public int status;

	public String start_time;
	
}
