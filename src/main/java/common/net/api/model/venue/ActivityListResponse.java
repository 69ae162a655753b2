package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * Elements are ActivitySummary, so the ActivityDetail fields are not present here.
 */
public class ActivityListResponse extends BaseResponse {
	/**
	 * 活动列表
	 */
	 
	public ArrayList<ActivitySummary> response_data;
}
