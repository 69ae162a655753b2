package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.db.ChatMessageDao;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.easemob.EMCallBack;
import com.easemob.chat.ChatServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import common.net.crypto.Md5Util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChatTest extends AppTestBase {

	/** Registers an account and returns its chat id; the app is then logged in as it. */
	private static String newAccount() {
		AccountsTest.register("abc123");
		return MyApplication.getInstance().getUserName();
	}

	/** The home's circle tab -> chat: the conversation list. */
	private static ChatAllHistoryActivity openConversations() {
		ActivityCircle circle = Robolectric.buildActivity(ActivityCircle.class).setup().get();
		circle.findViewById(R.id.circle_chat).performClick();
		return next(circle, ChatAllHistoryActivity.class);
	}

	private static String text(EMMessage message) {
		return ((TextMessageBody) message.getBody()).getMessage();
	}

	private static String digest(ChatAllHistoryActivity list, int position) {
		ListView listView = (ListView) list.findViewById(R.id.list);
		View row = listView.getAdapter().getView(position, null, listView);
		return ((TextView) row.findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void aFriendsMessageShowsInTheListAndTheReplyReachesTheFriend() throws Exception {
		String friend = newAccount();
		String me = newAccount();
		ChatServer.sendText(friend, me, "你好[微笑]");
		JSONCard card = new JSONCard("7", "老王");
		ChatServer.sendText(friend, me, card.text);

		ChatAllHistoryActivity list = openConversations();
		ListView conversations = (ListView) list.findViewById(R.id.list);
		assertEquals(1, conversations.getAdapter().getCount());
		assertEquals("[名片]老王", digest(list, 0));

		conversations.performItemClick(null, 0, 0);
		ChatActivity chat = next(list, ChatActivity.class);
		ListView messages = (ListView) chat.findViewById(R.id.list);
		waitUntil(() -> messages.getAdapter().getCount() == 2);
		assertEquals(0, EMChatManager.getInstance().getConversation(friend).getUnreadMsgCount());

		EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
		input.setText("好久不见");
		input.setSelection(input.length());
		chat.findViewById(R.id.iv_emoticons_normal).performClick();
		GridView expressions = (GridView) chat.findViewById(R.id.expression_grid);
		expressions.performItemClick(null, 0, 0);
		expressions.performItemClick(null, 0, 0);
		expressions.performItemClick(null, expressions.getCount() - 1, 0);
		assertEquals("好久不见[微笑]", input.getText().toString());
		chat.findViewById(R.id.btn_send).performClick();
		EMMessage sent = EMChatManager.getInstance().getConversation(friend).getLastMessage();
		assertEquals("好久不见[微笑]", text(sent));
		waitUntil(() -> sent.status == EMMessage.Status.SUCCESS && messages.getAdapter().getCount() == 3);

		ChatServer.sendText(friend, me, "周末打球？");
		waitUntil(() -> messages.getAdapter().getCount() == 4);

		EMChatManager.getInstance().login(friend, Md5Util.getMD5Str("abc123"), new NoCallBack());
		assertEquals("好久不见[微笑]", text(EMChatManager.getInstance().getConversation(me).getLastMessage()));
	}

	@Test
	public void pullingDownLoadsTwentyOlderMessages() throws Exception {
		String me = newAccount();
		String phone = AccountsTest.register("abc123");
		String friend = MyApplication.getInstance().getUserName();
		for (int i = 1; i <= 25; i++) {
			ChatServer.sendText(me, friend, "第" + i + "条");
		}
		AccountsTest.waitForStart(AccountsTest.login(phone, "abc123"));

		ChatAllHistoryActivity list = openConversations();
		assertEquals("第25条", digest(list, 0));
		((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
		ChatActivity chat = next(list, ChatActivity.class);
		ListView messages = (ListView) chat.findViewById(R.id.list);
		waitUntil(() -> messages.getAdapter().getCount() == 20);

		messages.setSelection(0);
		waitUntil(() -> messages.getFirstVisiblePosition() == 0);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) chat.findViewById(R.id.chat_swipe_layout);
		pullDown(refresh);
		assertTrue(refresh.isRefreshing());
		endSpinnerAnimation(refresh);
		waitUntil(() -> messages.getAdapter().getCount() == 25 && !refresh.isRefreshing());
		assertEquals("第1条", text((EMMessage) messages.getAdapter().getItem(0)));
	}

	/**
	 * Robolectric runs no view animations, so the end of the spinner's animation, on which the
	 * layout calls its refresh listener, is delivered here.
	 */
	private static void endSpinnerAnimation(SwipeRefreshLayout layout) throws Exception {
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
		listener.setAccessible(true);
		((Animation.AnimationListener) listener.get(layout)).onAnimationEnd(null);
	}

	/** Drags the view down by half its height. */
	private static void pullDown(View view) {
		long time = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
		for (int y = 20; y <= view.getHeight() / 2; y += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, view.getHeight() / 2, 0));
	}

	@Test
	public void commandMessagesAreStoredPostNotificationsAndReachTheRoundScreens() {
		String friend = newAccount();
		String me = newAccount();
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		Map<String, String> system = new HashMap<String, String>();
		system.put("title", "球场上新");
		system.put("datetime", "1500000000");
		system.put("url", "http://127.0.0.1:18080/news/1");
		system.put("id", "31");
		ChatServer.sendCmd("admin", me, "10", system);
		assertEquals("球场上新", new ChatMessageDao(app).getMessagesList().get(0).getTitle());
		assertTrue(hasNotification(notifications, "球场上新"));

		Map<String, String> join = new HashMap<String, String>();
		join.put("user", "{\"user_id\":\"5\",\"nick_name\":\"老李\"}");
		join.put("game", "{\"id\":12}");
		ChatServer.sendCmd(friend, me, "3", join);
		assertTrue(hasNotification(notifications, "老李申请加入你的球局"));

		Map<String, String> request = new HashMap<String, String>();
		request.put("user", "{\"user_id\":\"5\",\"nick_name\":\"老李\"}");
		ChatServer.sendCmd(friend, me, "1", request);
		assertTrue(hasNotification(notifications, "老李"));
		assertEquals("5", new ImageCache(app).getMessagesList().get(0).getFrom());

		ChatServer.sendCmd(friend, me, "9", null);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent last = broadcasts.get(broadcasts.size() - 1);
		assertEquals("cmd_message_action", last.getAction());
		EMMessage command = last.getParcelableExtra("em_cmd_msg");
		assertEquals("9", ((com.easemob.chat.CmdMessageBody) command.getBody()).action);
	}

	private static boolean hasNotification(NotificationManager manager, String title) {
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			if (title.equals(shadowOf(notification).getContentTitle().toString())) {
				return true;
			}
		}
		return false;
	}

	/** A contact card's text: "%message%" and the Base64 of its JSON. */
	private static class JSONCard {
		final String text;

		JSONCard(String userId, String nick) throws Exception {
			String json = "{\"user_id\":" + userId + ",\"photo\":\"\",\"nick_name\":\"" + nick + "\"}";
			text = "%message%" + Base64.encodeToString(json.getBytes("utf-8"), Base64.NO_WRAP);
		}
	}

	private static class NoCallBack implements EMCallBack {
		@Override
		public void onSuccess() {
		}

		@Override
		public void onError(int code, String message) {
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	}
}
