package common.net.api.model.venue;

/**
 * Adds course data to ActivitySummary; price is in fen, so 1500 means 15.00.
 */
public class ActivityDetail extends ActivitySummary {
	/**
	 * course_id
	 */
	 
	public int course_id;

	/**
	 * 1-18 //课程人数类型
	 */
	 
	public int in_course_type;

	/**
	 * 0-3  //前9后9洞标识
	 */
	 
	public int out_course_type;

	/**
	 * 活动价格,单位:分
	 */
	 
	public int price;

	/**
	 * 该活动中的用户个数
	 */
	 
	public int user_count;

	/**
	 * 用于聊天的唯一ID
	 */
	 
	public String chat_room_id;

}
