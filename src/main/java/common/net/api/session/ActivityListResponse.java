/*
 * Holds a total count and the list of activity entries.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

public class ActivityListResponse extends BaseResponse{

	public int total;
	public ArrayList<ActivityItem> response_data;
}
