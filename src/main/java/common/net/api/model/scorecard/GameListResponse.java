/*
 * Holds the game list as GameSummary entries in response_data.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 球局列表响应
 */
public class GameListResponse extends BaseResponse {
	public ArrayList<GameSummary> response_data;
}
