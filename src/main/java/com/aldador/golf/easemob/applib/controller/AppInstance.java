package com.aldador.golf.easemob.applib.controller;

import com.aldador.golf.easemob.applib.domain.RobotUser;
import com.aldador.golf.easemob.applib.notification.Notifier;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天模块的全局状态：好友与群组的同步标志
 */
public class AppInstance {

	protected static AppInstance instance;
	public boolean inCall;
	protected Notifier notifier;
	private Map<String, RobotUser> robotList = new HashMap<String, RobotUser>();
	private boolean contactsSynced;
	private boolean groupsSynced;

	protected AppInstance() {
		instance = this;
	}

	public static AppInstance getInstance() {
		return instance;
	}

	public boolean isContactsSyncedWithServer() {
		return contactsSynced;
	}

	public boolean isGroupsSyncedWithServer() {
		return groupsSynced;
	}

	public void notifyContactsSyncListener(boolean success) {
		contactsSynced = success;
	}

	public void noitifyGroupSyncListeners(boolean success) {
		groupsSynced = success;
	}

	public void asyncFetchGroupsFromServer(EMCallBack callback) {
		EMGroupManager.getInstance().loadAllGroups();
		callback.onSuccess();
	}

	/** 好友和群组都同步后开始接收聊天事件 */
	public void notifyForRecevingEvents() {
		EMChat.getInstance().setAppInited();
	}

	public Notifier getNotifier() {
		return notifier;
	}

	/** 机器人账号，按用户名 */
	public Map<String, RobotUser> getRobotList() {
		return robotList;
	}

	/** 机器人发来的菜单消息带有 "menu_title" 属性 */
	public boolean isRobotMenuMessage(EMMessage message) {
		return robotList.containsKey(message.getFrom()) && getRobotMenuMessageDigest(message) != null;
	}

	public String getRobotMenuMessageDigest(EMMessage message) {
		try {
			return message.getStringAttribute("menu_title");
		} catch (EaseMobException e) {
			return null;
		}
	}
}
