/*
 * Holds the statistics for one hole, identified by half and hole number, as per-member figures and
 * per-pair scores.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
包名  : common.net.api.model.scorecard
描述  : 记分卡详情
 */

public class ScorecardMemberStats extends BaseResponse{
	public int in_out_type;
	public int hole_number;
	public ArrayList<RoundStats> member_par_list;
	public ArrayList<PairScore> member_score_list;
}
