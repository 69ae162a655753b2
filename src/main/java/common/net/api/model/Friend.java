/*
 * Friend record used in friend lists, with relation status codes from STATUS_INVITE to
 * STATUS_NOT_ALLOW_FIND_ME (0 to 4). Identity, through equals and hashCode, rests on user_id
 * alone. Ordering rests on the one-letter group from getHeader, so sorting clusters friends by
 * that letter. copyTo writes every field declared in Friend into another instance.
 */
package common.net.api.model;

import com.easemob.util.o;
import com.easemob.util.p;

/**
 * 好友信息
 * 
 */
public class Friend extends BaseResponse implements Comparable<Friend> {
	
	public final static int STATUS_INVITE =0;
	public final static int STATUS_FRIEND =1;
	public final static int STATUS_NOT_FRIEND = 2;
	public final static int STATUS_APPLYED = 3;
	public final static int STATUS_NOT_ALLOW_FIND_ME = 4; //该手机号的用户设置了不允许通过手机号搜索到自己
	
	/**
	 * 头像地址
	 */
	public String photo;
	/**
	 * 用户名
	 */
	public String nick_name;
	/**
	 * 手机号
	 */
	public String phone;
	/**
	 * 用户id
	 */
	public int user_id;
	/**
	 * 游龄
	 */
	public int game_age;
	/**
	 * 性别
	 */
	public int sex;
	public int shared_friends_count; // 共同好友的数目
	public int status; //是否好友状态 0 邀请  1 好友 2 非好友 3已申请
	public String im_user;
	/**
	 * Two friends with the same user_id are equal and hash alike whatever their other fields, so a
	 * hash set keeps one entry per user.
	 */
	@Override
	public int hashCode() {
		return user_id;
	}

	@Override
	public boolean equals(Object o) {
		return user_id == ((Friend)o).user_id;
	}

	/**
	 * Compares only the first header character, so friends in the same letter group return 0. '#'
	 * sorts before the letters because its character code is lower.
	 */
	@Override
	public int compareTo(Friend another) {
		int index = 0;
		char c1 = getHeader().charAt(0);
		if(c1 > another.getHeader().charAt(0)){
			index = 1;
		}else if(c1 == another.getHeader().charAt(0)){
			index = 0;
		}else if(c1 < another.getHeader().charAt(0)){
			index = -1;
		}
		return index;
	}

	public void copyTo(Friend friend) {
		friend.nick_name = this.nick_name;
		friend.phone = this.phone;
		friend.photo = this.photo;
		friend.user_id = this.user_id;
		friend.status = this.status;
		friend.game_age = this.game_age;
		friend.sex = this.sex;
		friend.shared_friends_count = shared_friends_count;
		friend.im_user = this.im_user;
	}

	/**
	 * nick_name must be non-null and non-empty, since charAt(0) is read at once. A leading digit
	 * gives "#". Otherwise the first character is passed to o, and the first letter of field c of
	 * the first returned entry is lowercased. That letter is kept only if it lies in a to z;
	 * anything else gives "#".
	 */
	public String getHeader(){
    	String name = "#";
    	if(Character.isDigit(nick_name.charAt(0))){
    		name = "#";
    	}else{
    		p pinyin = (p) o.getInstance().get(nick_name.substring(0,1)).get(0);
    		name = pinyin.c.substring(0, 1).toUpperCase().toLowerCase();
    		char c1 = name.charAt(0);
    		if(c1 >= 'a' && c1 <= 'z'){
    			name = String.valueOf(c1);
    		}else{
    			//名字为符号的当作#组
    			name = "#";
    		}
    	}
    	
    	return name;
    }
}
