package com.aldador.golf.easemob.applib.controller;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMGroupManager;

/**
 * 聊天模块的全局状态：好友与群组的同步标志
 */
public class AppInstance {

	protected static AppInstance instance;
	public boolean inCall;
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
}
