package common.net.api.model.venue;

import java.util.ArrayList;

/**
 * user_list holds SelectableItem, which extends Friend, so its members compare and hash by
 * user_id.
 */
public class ActivitySummary extends NamedEntity {
	/**
	 * 开始时间
	 */
	 
	public String start_time;

	/**
	 * 0公开;1邀请
	 */
	 
	public int public_type;

	/**
	 * 结束时间
	 */
	 
	public String end_time;

	/**
	 * 已报名人数
	 */
	 
	public int enroll_num;

	/**
	 * 活动状态 0:未开始 1:已开始 ,2:已结束
	 */
	 
	public int status;

	/**
	 * 活动人员列表
	 */
	 
	public ArrayList<SelectableItem> user_list;

	/**
	 * 创建人id
	 */
	 
	public int create_uid;

	/**
	 * 创建人名称
	 */
	 
	public String create_uname;
	
	
}
