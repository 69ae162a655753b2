/*
 * Holds the course list as Club entries in response_data.
 */
package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 获取球场列表的返回值
 */
public class ClubListResponse extends BaseResponse {
	public ArrayList<Club> response_data;
}
