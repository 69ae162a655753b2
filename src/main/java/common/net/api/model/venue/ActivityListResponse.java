package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * Elements are Activity2, so the ActivityDetail fields are not present here.
 */
public class ActivityListResponse extends BaseResponse {
	/**
	 * 活动列表
	 */
	 
	public ArrayList<Activity2> response_data;
}
