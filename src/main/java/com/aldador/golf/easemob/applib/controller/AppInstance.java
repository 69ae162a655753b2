/*
 * Holds the chat module's shared state behind one static instance that a subclass constructor
 * installs: friend and group sync flags, robot accounts keyed by username, the notifier and an
 * in-call flag. Contact sync results come in through notifyContactsSyncListener, which stores the
 * flag and then tells each registered ContactSyncCallback; group results only set a flag. A robot
 * menu message is recognized by two checks together: the sender must be in the robot map, and the
 * message must carry a "menu_title" attribute.
 */
package com.aldador.golf.easemob.applib.controller;

import com.aldador.golf.easemob.applib.domain.RobotUser;
import com.aldador.golf.easemob.applib.listener.ContactSyncCallback;
import com.aldador.golf.easemob.applib.notification.Notifier;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天模块的全局状态：好友与群组的同步标志
 */
public class AppInstance {

	/**
	 * Null until some subclass is constructed; each construction replaces it, so getInstance
	 * returns the most recently built one.
	 */
	protected static AppInstance instance;
	public boolean inCall;
	/**
	 * Protected so the subclass can build it; getNotifier returns null until that happens.
	 */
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

	private final List<ContactSyncCallback> contactSyncListeners = new ArrayList<ContactSyncCallback>();

	public void addSyncContactListener(ContactSyncCallback listener) {
		contactSyncListeners.add(listener);
	}

	public void removeSyncContactListener(ContactSyncCallback listener) {
		contactSyncListeners.remove(listener);
	}

	/** 好友列表同步完成，通知打开的通讯录 */
	public void notifyContactsSyncListener(boolean success) {
		contactsSynced = success;
		// Iterating a copy lets a listener remove itself from inside onSyncSucess without a
		// ConcurrentModificationException.
		for (ContactSyncCallback listener : new ArrayList<ContactSyncCallback>(contactSyncListeners)) {
			listener.onSyncSucess(success);
		}
	}

	public void noitifyGroupSyncListeners(boolean success) {
		groupsSynced = success;
	}

	public void asyncFetchGroupsFromServer(EMCallBack callback) {
		EMGroupManager.getInstance().loadAllGroups();
		// Success is reported on the calling thread, right after loadAllGroups returns.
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
			// getStringAttribute throws EaseMobException when the attribute is absent, and that
			// becomes null here. For isRobotMenuMessage, a null digest therefore means "not a menu
			// message".
			return message.getStringAttribute("menu_title");
		} catch (EaseMobException e) {
			return null;
		}
	}
}
