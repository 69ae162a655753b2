package com.aldador.golf.easemob.applib.notification;

import android.content.Context;

import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.PreferencesUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天模块入口：登录账号（保存在偏好设置里）、好友列表、退出登录
 */
public class AppHelper extends AppInstance {

	public Context context;
	private Map<String, ChatUser> contactList = new HashMap<String, ChatUser>();

	public void onInit(Context context) {
		this.context = context;
		EMChat.getInstance().setAutoLogin(true);
	}

	public String getHXId() {
		return PreferencesUtil.getString(context, "hx_id", "");
	}

	public void setHXId(String hxId) {
		PreferencesUtil.putString(context, "hx_id", hxId);
	}

	public String getPassword() {
		return PreferencesUtil.getString(context, "hx_password", "");
	}

	public void setPassword(String password) {
		PreferencesUtil.putString(context, "hx_password", password);
	}

	public Map<String, ChatUser> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, ChatUser> contactList) {
		this.contactList = contactList;
	}

	public void logout(EMCallBack callback) {
		setPassword("");
		contactList = new HashMap<String, ChatUser>();
		EMChatManager.getInstance().logout(callback);
	}
}
