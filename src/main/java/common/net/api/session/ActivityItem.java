/*
 * Holds one activity entry: id, picture and page URLs, start and end time strings, and a title.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

public class ActivityItem extends BaseResponse{

	public int id;
	public String pic_url;
	public String html_url;
	public String start_time;
	public String end_time;
	public String title;
}
