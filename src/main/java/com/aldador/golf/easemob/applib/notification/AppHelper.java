/*
 * Sets up the chat SDK for the app and acts as the chat module's shared helper on top of
 * AppInstance. onInit must run before the other methods, since they use the stored context. It
 * registers the incoming-call receiver, activity tracking and the chat event listener, and builds
 * a fresh Notifier. Friend requests are saved through ImageCache, counted on the contact list's
 * "item_new_friends" row and shown through notifyWithIntent. The login id and password live in
 * shared preferences; logout clears the password and the in-memory contact list before asking the
 * SDK to log out.
 */
package com.aldador.golf.easemob.applib.notification;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.applib.domain.FriendRequest;
import com.aldador.golf.easemob.ui.activity.CallReceiver;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.util.NotificationUtil;
import com.aldador.golf.util.PreferencesUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天模块入口：登录账号（保存在偏好设置里）、好友列表、退出登录、聊天事件与通知
 */
public class AppHelper extends AppInstance {

	public Context context;
	/** 已显示（started）的界面，为空时应用在后台 */
	public List<Activity> activities = new ArrayList<Activity>();
	private Map<String, ChatUser> contactList = new HashMap<String, ChatUser>();
	/**
	 * One listener object per helper, so the unregister/register pair in onInit always finds the
	 * same instance.
	 */
	private ChatEventListener chatEventListener = new ChatEventListener(this);

	public void onInit(Context context) {
		// Compared by reference: calling onInit again with the same context skips SDK init and
		// these registrations, so the receiver and tracker are not added twice.
		if (context != this.context) {
			// 来电广播与界面跟踪：每个应用只注册一次
			EMChat.getInstance().init(context);
			context.registerReceiver(new CallReceiver(), new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction()));
			// Activities recorded under an earlier context are dropped before tracking starts on
			// the new one.
			activities.clear();
			((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker(this));
		}
		this.context = context;
		EMChat.getInstance().setAutoLogin(true);
		// Each call builds a new Notifier, whose message count starts at zero.
		notifier = new Notifier(context);
		// Unregistering first keeps the listener registered only once, even when onInit runs
		// again.
		EMChatManager.getInstance().unregisterEventListener(chatEventListener);
		EMChatManager.getInstance().registerEventListener(chatEventListener);
	}

	/** 保存好友请求（action 1）或同意（action 2），通知点开对方的资料 */
	public void notifyFriendRequest(FriendRequest request, String nick, int action, int userId) {
		new ImageCache(context).saveMessage(request);
		// The contact list may hold pseudo-rows keyed "item_…". If the new-friends row is missing,
		// only the counter step is skipped.
		ChatUser newFriends = contactList.get("item_new_friends");
		if (newFriends != null) {
			newFriends.setUnreadMsgCount(newFriends.getUnreadMsgCount() + 1);
		}
		Intent intent = new Intent(context, ActivityMine.class);
		intent.putExtra("is_friend", true);
		// getFrom must hold a decimal golf user id; otherwise parseInt throws
		// NumberFormatException, after the request has already been saved.
		intent.putExtra("userId", Integer.parseInt(request.getFrom()));
		intent.putExtra("KEY_ISFROM_NEW", action == 1);
		// Any action other than 1 is shown with the acceptance text.
		notifyWithIntent(intent, nick, context.getString(action == 1 ? R.string.Request_to_add_you_as_a_friend
				: R.string.Has_agreed_to_your_friend_request));
	}

	/** 透传消息广播给打开的记分界面 */
	public void handleCmdMessage(EMMessage message) {
		context.sendBroadcast(new Intent("cmd_message_action").putExtra("em_cmd_msg", message));
	}

	public void notifyWithIntent(Intent intent, String title, String text) {
		// NEW_TASK is needed because the context may be the application rather than an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 每条通知各用一个请求码，互不覆盖附加参数
		PendingIntent pending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationUtil.showNotification(context, title, text, R.drawable.ic_launcher, pending, Notification.FLAG_AUTO_CANCEL);
	}

	public String getHXId() {
		// Returns an empty string when no id has been saved.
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
		// Only the password is cleared; the stored hx_id stays for the next login.
		setPassword("");
		// A new map rather than clear(), so a map handed out earlier by getContactList keeps its
		// entries.
		contactList = new HashMap<String, ChatUser>();
		EMChatManager.getInstance().logout(callback);
	}
}
