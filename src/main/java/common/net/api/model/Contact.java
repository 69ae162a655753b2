/*
 * Contact record from the server; isAccepted starts false until code sets it.
 */
package common.net.api.model;

/**
 * 联系人信息
 */
public class Contact extends BaseResponse {
	public String nick_name;
	public String phone;
	public String photo;
	public int user_id;
	public String im_user;
	
	/**
	 * 是否已经被好友接受
	 */
	public boolean isAccepted = false;
}
