package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
 * 游戏或课程中的人实体
 */
public class Member extends BaseResponse {
	/**
	 * 用户ID
	 */
	 
	public int user_id;

	/**
	 * 用户姓名
	 */
	 
	public String user_name;

	/**
	 * 用户角色，普通成员或者被邀请者
	 */
	 
	public int user_role;

	/**
	 * 用户分组信息
	 */
	 
	public int user_group;

	/**
	 * TEE位标识;
0:金色;1:蓝色;2:白色;3:红色;4:黑色
	 */
	 
	public int tplatform;

	/**
	 * 用户状态
	 */
	 
	public int status;

	/**
	 * 用户头像
	 */
	 
	public String user_icon;

}
