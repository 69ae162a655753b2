/*
 * Holds one chat contact as used by the contact list and DbManager, and builds it from three
 * server models: a friend, a user profile or a scorecard member. Each of those constructors turns
 * the golf user id into the chat username through GolfUtils, and getGolfUserId maps it back the
 * other way. Being Serializable, it can be put into Intent extras and Bundles.
 */
package com.aldador.golf.easemob.applib.domain;

import com.aldador.golf.util.GolfUtils;

import common.net.api.model.Friend;
import common.net.api.model.UserProfile;
import common.net.api.model.scorecard.Member;

import java.io.Serializable;

/**
 * 聊天用户：环信 id（hlsports_球友id）、昵称、头像、索引字母、手机号
 */
public class ChatUser implements Serializable {

	private String username;
	private String nick;
	private String avatar;
	/**
	 * Not set by any constructor; DbManager fills it from the header column when reading a
	 * contact.
	 */
	private String header;
	private String phone;
	/**
	 * Kept only in memory: the contacts table has no column for it, so a user read from DbManager
	 * starts at 0.
	 */
	private int unreadMsgCount;

	public ChatUser() {
	}

	public ChatUser(Friend friend) {
		username = GolfUtils.getHXIdViaGolfId(friend.user_id);
		nick = friend.nick_name;
		avatar = friend.photo;
		phone = friend.phone;
	}

	public ChatUser(UserProfile profile) {
		username = GolfUtils.getHXIdViaGolfId(profile.user_id);
		nick = profile.nick_name;
		avatar = profile.photo;
		phone = profile.phone;
	}

	/**
	 * A scorecard member carries no phone, so phone stays null.
	 */
	public ChatUser(Member member) {
		username = GolfUtils.getHXIdViaGolfId(member.user_id);
		nick = member.user_name;
		avatar = member.user_icon;
	}

	public int getGolfUserId() {
		return GolfUtils.getGolfIdViaHXId(username);
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}
}
