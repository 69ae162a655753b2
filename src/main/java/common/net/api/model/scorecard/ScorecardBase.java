/*
 * Shared base giving games and scorecards a super_scorecard_id field.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
 * 球局和记分卡的公共基类
 */
public class ScorecardBase extends BaseResponse{
	public int super_scorecard_id;
}
