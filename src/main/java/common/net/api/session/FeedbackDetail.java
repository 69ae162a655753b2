/*
 * Adds a list of picture URLs and a reply time to a feedback entry.
 */
package common.net.api.session;

import java.util.ArrayList;

/**
包名  : common.net.api.model.session
描述  : 反馈列表（某条反馈的详情）
 */

public class FeedbackDetail extends Feedback{

	public ArrayList<String> pic_url;
	public String reply_time;
}
