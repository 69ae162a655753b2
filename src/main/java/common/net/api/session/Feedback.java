/*
 * Holds one feedback entry: its text, create time, reply and status.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

/**
包名  : common.net.api.model.session
描述  : 反馈列表（某条反馈）
 */

public class Feedback extends BaseResponse{
	
	/**
	 * The status field is compared against these values: 0, 1 and 2.
	 */
	public static final int STATUS_START = 0;
	public static final int STATUS_END = 1;
	public static final int STATUS_IGNOR = 2;

	public int id;
	public String feedback;
	public String create_time;
	public String reply;
	public int status;
}
