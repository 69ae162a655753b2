package common.net.api.model;

/**
 * 获取用户id接口的返回值封装
 */
public class UserIdResponse extends BaseResponse {
	/**
	 * 用户id
	 */
	public int user_id;
}
