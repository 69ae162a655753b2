/*
 * Holds the details of one scorecard: course, rule settings, separate scoring settings and counts
 * for the out and in halves, progress and member list.
 */
package common.net.api.model.scorecard;

import java.util.ArrayList;

/**
包名  : common.net.api.model.scorecard
描述  : 记分卡详情
 */

public class ScorecardInfo extends ScorecardBase{



	public int course_id;
	public int coach_rules;
	public int play_rules;
	public int same_group;
	public int win_rate;

	public String course_name;
	public int member_cnt;
	/**
	 * The out_ and in_ fields come in pairs: one value for each half of the course.
	 */
	public int out_score_top_level;
	public int in_score_top_level;
	public int out_score_rules;
	public int in_score_rules;
	public int out_score_rules_head_cnt;
	public int out_score_rules_equal_cnt;
	public int out_score_rules_end_cnt;
	public int in_score_rules_head_cnt;
	public int in_score_rules_equal_cnt;
	public int in_score_rules_end_cnt;
	/**
	 * Both hole fields are strings here, not numbers.
	 */
	public String current_hole;
	public String finished_hole_seq;
	public int status;

	public ArrayList<Member> member_list;
	public String scorecard_datetime;
}
