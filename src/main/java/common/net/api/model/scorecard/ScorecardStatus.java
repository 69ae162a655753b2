/*
 * Holds a scorecard's start status, with its id, play rules and member list.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
包名  : common.net.api.model.scorecard
描述  : 查询记分卡开始状态
 */

public class ScorecardStatus extends BaseResponse{

	public int status;
	public int play_rules;
	public ArrayList<Member> member_list;
	public int scorecard_id;
}
