package common.net.api.model;

/**
 * 一个用户的个人信息封装对象
 */
public class UserProfile extends BaseResponse {
	
	/**
	 * Codes for status. They differ from Friend's STATUS_ constants: 0 is self here but invite in
	 * Friend, while 1 means friend in both.
	 */
	public static int STATUS_FRIEND_YES = 1;
	public static int STATUS_FRIEND_NO = 2;
	public static int STATUS_FRIEND_SELF = 0;
	public static int STATUS_FRIEND_I_ADD_IT = 3;
	public static int STATUS_FRIEND_IT_ADD_ME = 4; // 他请求加我
		
	/** 用户id */
	public int user_id;

	/** 用户手机号 */
	public String phone;

	/** 用户头像 */
	public String photo;

	/** 用户名 */
	public String nick_name;

	/** 游龄 */
	public int game_age;

	/** 性别 */
	public int sex;
	
	/** 0：自己; 1：uid的用户是我的好友; 2：发起请求的用户为自己， 3:发起请求的用户为待处理的好友请求，4:发起请求的用户为请求我为好友的人 */
	public int status;
	
	/**是否需要其他用户显示我的常去球场，0-不显示，1-显示*/
	public int show_data;
	/**是否允许其他用户通过手机号找到自己0-不允许，1-允许*/
	public int find_me;
}
