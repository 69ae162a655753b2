/*
 * Holds a total count and the list of feedback entries.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
包名  : common.net.api.model.session
描述  : 反馈列表（集合信息）
 */

public class FeedbackListResponse extends BaseResponse{

	public int total;
	public ArrayList<Feedback> response_data;
}
