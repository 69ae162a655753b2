/*
 * Holds the rules sent to create a scorecard: time, course, course types for both halves, members,
 * scoring rules and their counts, and rule flags. Every field is public and also has a plain
 * get/set pair. The accessors only read or write the field, with no checks or conversion, so code
 * that sets a field directly and code that calls the setter end up with the same state. The
 * scoring settings come as a single set here. The scorecard details keep separate out_ and in_
 * copies of them.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
包名  : common.net.api.model.scorecard
描述  : 创建记分卡的规则
 */

public class ScorecardRules extends BaseResponse{

	/**
	 * Held as a long, unlike the string time fields on the scorecard details.
	 */
	public long scorecard_time;
	public int course_id;
	
	public int out_course_type;
	public int in_course_type;

	/**
	 * A single string here, while the scorecard details and status hold a list of Member objects.
	 */
	public String member_list;

	public int score_rules;// 加注规则
	/**
	 * These three counts belong with score_rules above.
	 */
	public int score_rules_head_cnt;
	public int score_rules_end_cnt;
	public int score_rules_equal_cnt;

	public int coach_rules;// 使用教练规则
	public int play_rules;
	public int same_group;// 同组是否对决
	
	public int score_top_level;
	public int tplatform;
	/**
	 * The same kind of id that the scorecard summaries carry as super_scorecard_id.
	 */
	public int super_scorecard_id;
	public int win_rate;//胜率

	
	/**
	 * Each getter below returns its field unchanged.
	 */
	public int getCoach_rules() {
		return coach_rules;
	}

	public int getCourse_id() {
		return course_id;
	}

	public int getIn_course_type() {
		return in_course_type;
	}

	public String getMember_list() {
		return member_list;
	}

	public int getOut_course_type() {
		return out_course_type;
	}

	public int getPlay_rules() {
		return play_rules;
	}

	public int getSame_group() {
		return same_group;
	}

	public int getScore_rules() {
		return score_rules;
	}

	public int getScore_rules_end_cnt() {
		return score_rules_end_cnt;
	}

	public int getScore_rules_equal_cnt() {
		return score_rules_equal_cnt;
	}

	public int getScore_rules_head_cnt() {
		return score_rules_head_cnt;
	}

	public int getScore_top_level() {
		return score_top_level;
	}

	public long getScorecard_time() {
		return scorecard_time;
	}

	public int getSuper_scorecard_id() {
		return super_scorecard_id;
	}

	public int getTplatform() {
		return tplatform;
	}

	public int getWin_rate() {
		return win_rate;
	}

	/**
	 * Each setter below stores its argument unchanged, with no range or null check.
	 */
	public void setCoach_rules(int coach_rules) {
		this.coach_rules = coach_rules;
	}

	public void setCourse_id(int course_id) {
		this.course_id = course_id;
	}

	public void setIn_course_type(int in_course_type) {
		this.in_course_type = in_course_type;
	}

	public void setMember_list(String member_list) {
		this.member_list = member_list;
	}

	public void setOut_course_type(int out_course_type) {
		this.out_course_type = out_course_type;
	}

	public void setPlay_rules(int play_rules) {
		this.play_rules = play_rules;
	}

	public void setSame_group(int same_group) {
		this.same_group = same_group;
	}

	public void setScore_rules(int score_rules) {
		this.score_rules = score_rules;
	}

	public void setScore_rules_end_cnt(int score_rules_end_cnt) {
		this.score_rules_end_cnt = score_rules_end_cnt;
	}

	public void setScore_rules_equal_cnt(int score_rules_equal_cnt) {
		this.score_rules_equal_cnt = score_rules_equal_cnt;
	}

	public void setScore_rules_head_cnt(int score_rules_head_cnt) {
		this.score_rules_head_cnt = score_rules_head_cnt;
	}

	public void setScore_top_level(int score_top_level) {
		this.score_top_level = score_top_level;
	}

	public void setScorecard_time(long scorecard_time) {
		this.scorecard_time = scorecard_time;
	}

	public void setSuper_scorecard_id(int super_scorecard_id) {
		this.super_scorecard_id = super_scorecard_id;
	}

	public void setTplatform(int tplatform) {
		this.tplatform = tplatform;
	}

	public void setWin_rate(int win_rate) {
		this.win_rate = win_rate;
	}
	
	
	
}
