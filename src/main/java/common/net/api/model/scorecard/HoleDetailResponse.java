/*
 * Wraps per-hole statistics as a list of ScorecardMemberStats entries.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 球洞统计数据
 */
public class HoleDetailResponse extends BaseResponse {
	public ArrayList<ScorecardMemberStats> hole_list;
}
