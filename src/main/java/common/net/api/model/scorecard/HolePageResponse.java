/*
 * Holds one page of recorded holes as a list of ScorecardHole.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 已记录的一局的某一页
 */
public class HolePageResponse extends BaseResponse {
	public ArrayList<ScorecardHole> hole_list;
}
