/*
 * Carries the id returned when a scorecard is created.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
包名  : common.net.api.model.scorecard
描述  : 记分卡创建的返回
 */

public class ScorecardRef  extends BaseResponse {

	public int scorecard_id;
}
