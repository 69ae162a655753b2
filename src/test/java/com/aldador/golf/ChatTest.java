/*
 * Exercises the chat screens against ChatServer and the backend: direct messages and replies,
 * loading older messages, hold-to-talk voice messages, a game's group chat, chat rooms, contact
 * cards, searching the conversation list and its menu, and command messages. Accounts come from
 * AccountsTest.register or MineTest.Player, and the app stays logged in as the one made last, so
 * tests create the peer first. The conversation list is reached through the circle tab, and chats
 * are opened with next. The Microphone shadow replaces MediaRecorder for the voice test, while
 * pullDown and endSpinnerAnimation drive the swipe refresh that Robolectric would not animate.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.db.ChatMessageDao;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.ui.activity.AddContactActivity;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;
import com.aldador.golf.easemob.ui.activity.ContactlistActivity;
import com.aldador.golf.easemob.ui.activity.GroupPickContactsActivity;
import com.aldador.golf.qrcode.activity.CaptureActivity;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.ui.activity.ActivityMyGameDetail;
import com.easemob.EMCallBack;
import com.easemob.chat.ChatServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import common.net.crypto.Md5Util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTestBase {

	/** Registers an account and returns its chat id; the app is then logged in as it. */
	private static String newAccount() {
		// Each call logs the app in as the new account, so the account created last is the user.
		AccountsTest.register("abc123");
		return MyApplication.getInstance().getUserName();
	}

	/** The home's circle tab -> chat: the conversation list. */
	private static ChatAllHistoryActivity openConversations() {
		ActivityCircle circle = Robolectric.buildActivity(ActivityCircle.class).setup().get();
		// The circle tab's chat item opens the conversation list.
		circle.findViewById(R.id.circle_chat).performClick();
		return next(circle, ChatAllHistoryActivity.class);
	}

	private static String text(EMMessage message) {
		return ((TextMessageBody) message.getBody()).getMessage();
	}

	/**
	 * Renders the row at the position and reads its last-message digest.
	 */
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
		// The card is built in the same form the app uses; because it arrives last, the list's
		// digest shows its nick after the card prefix.
		JSONCard card = new JSONCard("7", "老王");
		ChatServer.sendText(friend, me, card.text);

		ChatAllHistoryActivity list = openConversations();
		ListView conversations = (ListView) list.findViewById(R.id.list);
		// Both messages come from one peer, so they form a single conversation.
		assertEquals(1, conversations.getAdapter().getCount());
		assertEquals("[名片]老王", digest(list, 0));

		conversations.performItemClick(null, 0, 0);
		ChatActivity chat = next(list, ChatActivity.class);
		ListView messages = (ListView) chat.findViewById(R.id.list);
		waitUntil(() -> messages.getAdapter().getCount() == 2);
		// Opening the chat marks the conversation's messages as read.
		assertEquals(0, EMChatManager.getInstance().getConversation(friend).getUnreadMsgCount());

		EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
		input.setText("好久不见");
		// The cursor is moved to the end so emoticons are inserted after the text.
		input.setSelection(input.length());
		chat.findViewById(R.id.iv_emoticons_normal).performClick();
		GridView expressions = (GridView) chat.findViewById(R.id.expression_grid);
		// The first cell is pressed twice and the last cell once, yet the input ends with one
		// emoticon, so the last cell deletes the code before the cursor as a whole.
		expressions.performItemClick(null, 0, 0);
		expressions.performItemClick(null, 0, 0);
		expressions.performItemClick(null, expressions.getCount() - 1, 0);
		assertEquals("好久不见[微笑]", input.getText().toString());
		chat.findViewById(R.id.btn_send).performClick();
		EMMessage sent = EMChatManager.getInstance().getConversation(friend).getLastMessage();
		assertEquals("好久不见[微笑]", text(sent));
		// Three rows: the two received messages plus the reply.
		waitUntil(() -> sent.status == EMMessage.Status.SUCCESS && messages.getAdapter().getCount() == 3);

		ChatServer.sendText(friend, me, "周末打球？");
		// A message arriving while the chat is open is appended to the list.
		waitUntil(() -> messages.getAdapter().getCount() == 4);

		// Switches the chat client to the friend's account, logging in with the MD5 of the app
		// password, so the friend's side of the conversation can be read.
		EMChatManager.getInstance().login(friend, Md5Util.getMD5Str("abc123"), new NoCallBack());
		assertEquals("好久不见[微笑]", text(EMChatManager.getInstance().getConversation(me).getLastMessage()));
	}

	@Test
	public void pullingDownLoadsTwentyOlderMessages() throws Exception {
		String me = newAccount();
		// The second registration leaves the app logged in as the friend, who receives the 25
		// messages.
		String phone = AccountsTest.register("abc123");
		String friend = MyApplication.getInstance().getUserName();
		for (int i = 1; i <= 25; i++) {
			ChatServer.sendText(me, friend, "第" + i + "条");
		}
		// Logs in as the friend again through the login screen before the list is opened.
		AccountsTest.waitForStart(AccountsTest.login(phone, "abc123"));

		ChatAllHistoryActivity list = openConversations();
		assertEquals("第25条", digest(list, 0));
		((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
		ChatActivity chat = next(list, ChatActivity.class);
		ListView messages = (ListView) chat.findViewById(R.id.list);
		// The first page shows 20 of the 25 messages.
		waitUntil(() -> messages.getAdapter().getCount() == 20);

		// The list has to be at its top for a pull to start a refresh.
		messages.setSelection(0);
		waitUntil(() -> messages.getFirstVisiblePosition() == 0);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) chat.findViewById(R.id.chat_swipe_layout);
		pullDown(refresh);
		assertTrue(refresh.isRefreshing());
		// The refresh listener runs only at the end of the spinner animation; delivering it loads
		// the remaining 5.
		endSpinnerAnimation(refresh);
		waitUntil(() -> messages.getAdapter().getCount() == 25 && !refresh.isRefreshing());
		// Older messages are inserted at the top, so the oldest comes first.
		assertEquals("第1条", text((EMMessage) messages.getAdapter().getItem(0)));
	}

	@Test
	@Config(shadows = Microphone.class)
	public void holdingToTalkSendsAVoiceMessageAndSlidingUpCancelsIt() {
		String friend = newAccount();
		// The argument is evaluated before the send, so the second account exists and is logged in
		// when the friend's message reaches it.
		ChatServer.sendText(friend, newAccount(), "语音聊？");
		ChatActivity chat = openFirstChat();
		ListView messages = (ListView) chat.findViewById(R.id.list);
		View recording = chat.findViewById(R.id.recording_container);
		TextView hint = (TextView) chat.findViewById(R.id.recording_hint);
		// Recording needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		chat.findViewById(R.id.btn_set_mode_voice).performClick();
		View talk = chat.findViewById(R.id.btn_press_to_speak);
		assertEquals(View.VISIBLE, talk.getVisibility());

		// Pressing at y=10, inside the button, starts recording and shows the recording panel.
		touch(talk, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.VISIBLE, recording.getVisibility());
		ImageView mic = (ImageView) chat.findViewById(R.id.mic_image);
		// The microphone image follows the sound level; the Microphone shadow's single level
		// reaches this frame.
		waitUntil(() -> shadowOf(mic.getDrawable()).getCreatedFromResId() == R.drawable.em_record_animate_07);
		// Three seconds of recording, shown in the row below as "3''".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		touch(talk, MotionEvent.ACTION_UP, 10);
		assertEquals(View.INVISIBLE, recording.getVisibility());
		waitUntil(() -> messages.getAdapter().getCount() == 2);
		EMMessage voice = (EMMessage) messages.getAdapter().getItem(1);
		assertEquals(EMMessage.Type.VOICE, voice.getType());
		waitUntil(() -> voice.status == EMMessage.Status.SUCCESS);
		View row = messages.getAdapter().getView(1, null, messages);
		assertEquals("3''", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());

		touch(talk, MotionEvent.ACTION_DOWN, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Moving to y=-40, above the button, switches the hint to cancel; releasing there discards
		// the recording.
		touch(talk, MotionEvent.ACTION_MOVE, -40);
		assertEquals("松开手指，取消发送", hint.getText().toString());
		touch(talk, MotionEvent.ACTION_UP, -40);
		// Releasing at once makes the recording too short, which is reported by toast.
		touch(talk, MotionEvent.ACTION_DOWN, 10);
		touch(talk, MotionEvent.ACTION_UP, 10);
		assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		// Neither the cancelled nor the short recording added a message.
		assertEquals(2, messages.getAdapter().getCount());
		touch(talk, MotionEvent.ACTION_DOWN, 10);
		// A cancelled touch also releases the wake lock taken while recording.
		touch(talk, MotionEvent.ACTION_CANCEL, 10);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void aGamesGroupChatIsTitledGroupChatAndClosesWhenTheGameIsCancelled() {
		MineTest.Player creator = new MineTest.Player();
		MineTest.Player member = new MineTest.Player();
		// Creates a game with the member via the API, starting one day (86400 s) from now.
		int game = MineTest.api(creator.token, "POST", "/v1/game", "course_id", 1, "public", 1, "start_time",
				System.currentTimeMillis() / 1000 + 86400, "user", member.id).getIntValue("id");
		ActivityMyGameDetail detail = Robolectric.buildActivity(ActivityMyGameDetail.class,
				new Intent().putExtra("KEY_game_detail_id", game)).setup().get();
		View groupChat = detail.findViewById(R.id.mygame_group_chat);
		// The group chat item is shown only after the game's details have loaded.
		waitUntil(groupChat::isShown);
		groupChat.performClick();
		ChatActivity chat = next(detail, ChatActivity.class);
		TextView title = (TextView) chat.findViewById(R.id.name);
		waitUntil(() -> "群聊".equals(title.getText().toString()));

		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("几点到？");
		chat.findViewById(R.id.btn_send).performClick();
		// The game's group conversation is keyed by "game" plus the game id.
		EMMessage sent = EMChatManager.getInstance().getConversation("game" + game).getLastMessage();
		waitUntil(() -> sent.status == EMMessage.Status.SUCCESS);

		// Deleting the game dissolves its group, which closes the open chat with a toast.
		MineTest.api(creator.token, "DELETE", "/v1/game/" + game);
		waitUntil(chat::isFinishing);
		assertEquals("当前群已被群主解散", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aChatRoomIsJoinedWithItsNameAndClosesWhenTheUserIsKicked() {
		String other = newAccount();
		String me = newAccount();
		ChatServer.createChatRoom("hall", "球友大厅");
		// opened as the conversation list opens a room's conversation (no screen lists the rooms)
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
				new Intent().putExtra("chatType", 3).putExtra("groupId", "hall")).setup().get();
		// A progress dialog is shown while the room is being joined and closes once the join
		// finishes.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在进入聊天室…", shadowOf(progress).getMessage().toString());
		waitUntil(() -> !progress.isShowing());
		assertEquals("球友大厅", ((TextView) chat.findViewById(R.id.name)).getText().toString());

		ListView messages = (ListView) chat.findViewById(R.id.list);
		ChatServer.sendText(other, "hall", "大家好");
		waitUntil(() -> messages.getAdapter().getCount() == 1);
		// Kicking another member leaves the screen open; only kicking this user closes it.
		ChatServer.kickFromChatRoom("hall", other);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(chat.isFinishing());
		ChatServer.kickFromChatRoom("hall", me);
		waitUntil(chat::isFinishing);

		// A room the server does not have closes the screen straight away.
		ChatActivity missing = Robolectric.buildActivity(ChatActivity.class,
				new Intent().putExtra("chatType", 3).putExtra("groupId", "nowhere")).setup().get();
		assertTrue(missing.isFinishing());
	}

	@Test
	public void aProfilesChatItemSendsTheCardToTheFriendPicked() {
		MineTest.Player carded = new MineTest.Player();
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		me.befriend(carded);
		me.befriend(friend);
		// The app logs in as the player with both friends.
		AccountsTest.waitForStart(AccountsTest.login(me.phone, "abc123"));

		ActivityMine profile = MineTest.openProfile(carded);
		MineTest.average(profile);
		profile.findViewById(R.id.title_iv_right).performClick();
		// The title's right button opens a popup; its send-contact item opens the contact picker.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.send_contact).performClick();
		ContactlistActivity contacts = next(profile, ContactlistActivity.class);
		ListView rows = (ListView) contacts.findViewById(R.id.list);
		// The friend is picked at row 2 once all rows have loaded.
		waitUntil(() -> rows.getAdapter().getCount() == 3);
		assertEquals("球友" + friend.phone.substring(7), ((ChatUser) rows.getAdapter().getItem(2)).getNick());
		rows.performItemClick(null, 2, 0);
		ChatActivity chat = next(contacts, ChatActivity.class);
		ListView messages = (ListView) chat.findViewById(R.id.list);
		waitUntil(() -> messages.getAdapter().getCount() == 1);
		EMMessage card = (EMMessage) messages.getAdapter().getItem(0);
		// The card is sent to the friend picked, without any typing.
		waitUntil(() -> card.status == EMMessage.Status.SUCCESS);

		AccountsTest.waitForStart(AccountsTest.login(friend.phone, "abc123"));
		// The friend sees the card, with the carded player's nickname, as its latest digest.
		assertEquals("[名片]球友" + carded.phone.substring(7), digest(openConversations(), 0));
	}

	@Test
	public void theListSearchesByNickAndItsMenuStartsChatsGroupsFriendsAndScansAFriendsCode() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player stranger = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		me.befriend(friend);
		AccountsTest.waitForStart(AccountsTest.login(me.phone, "abc123"));
		String myChatId = MyApplication.getInstance().getUserName();
		// Chat ids are the user ids with this prefix, as the account tests check.
		ChatServer.sendText("hlsports_" + friend.id, myChatId, "在吗");
		ChatServer.sendText("hlsports_" + stranger.id, myChatId, "你好");

		ChatAllHistoryActivity list = openConversations();
		ListView conversations = (ListView) list.findViewById(R.id.list);
		View clear = list.findViewById(R.id.search_clear);
		((EditText) list.findViewById(R.id.query)).setText(friend.phone.substring(7));
		waitUntil(() -> conversations.getAdapter().getCount() == 1);
		assertEquals("在吗", digest(list, 0));
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		// Clearing the query brings both conversations back.
		waitUntil(() -> conversations.getAdapter().getCount() == 2);

		// Each menu item is paired by index with the screen it should open.
		int[] items = { R.id.menu_start_chat, R.id.menu_group_chat, R.id.menu_add_friend, R.id.menu_scan };
		Class<?>[] screens = { ContactlistActivity.class, GroupPickContactsActivity.class, AddContactActivity.class,
				CaptureActivity.class };
		Intent started = null;
		for (int i = 0; i < items.length; i++) {
			list.findViewById(R.id.title_tv_right).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(items[i]).performClick();
			// waitForStart consumes each intent, so every loop waits for its own screen.
			started = AccountsTest.waitForStart(list);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
		// Delivers a scan result for the last screen started, the scanner, in the form the scanner
		// returns; the list then sends a friend request.
		shadowOf(list).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result", "USER_ID=" + stranger.id));
		waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, MineTest.api(me.token, "GET", "/v1/user/profile", "user_id", stranger.id).getIntValue("status"));
	}

	private static ChatActivity openFirstChat() {
		ChatAllHistoryActivity list = openConversations();
		((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
		return next(list, ChatActivity.class);
	}

	private static void touch(View view, int action, float y) {
		long time = SystemClock.uptimeMillis();
		// A single-pointer event at x=10; both the down time and the event time are now.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, y, 0));
	}

	/**
	 * A microphone: Robolectric's recorder writes no file; this one writes a little sound when it
	 * starts and hears one sound level. As the shadowed clock does not pace the level monitor, later
	 * reads of the level wait until the recording stops.
	 */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {
		/**
		 * Set by the first level read; after that, reads block until stop.
		 */
		private boolean heard;
		/**
		 * Set by stop, under the same lock that waiting reads hold.
		 */
		private boolean stopped;

		@Implementation
		@Override
		protected void start() {
			super.start();
			try {
				// The recorder writes no file, so the AMR file header is written to the output
				// path to give the voice message a file.
				FileOutputStream out = new FileOutputStream(getOutputPath());
				out.write(new byte[] { '#', '!', 'A', 'M', 'R', '\n' });
				out.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		@Implementation
		protected synchronized int getMaxAmplitude() {
			// The first read returns at once; later reads wait on this object until stop wakes
			// them.
			try {
				while (heard && !stopped)
					wait();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			heard = true;
			// A fixed level, half of the 32767 maximum.
			return 16384;
		}

		@Implementation
		@Override
		protected synchronized void stop() {
			super.stop();
			// Set before notifyAll, under the lock, so woken reads see it and return.
			stopped = true;
			notifyAll();
		}
	}

	/**
	 * Robolectric runs no view animations, so the end of the spinner's animation, on which the
	 * layout calls its refresh listener, is delivered here.
	 */
	private static void endSpinnerAnimation(SwipeRefreshLayout layout) throws Exception {
		// The listener is a private field of the support library's layout, reached by reflection.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
		listener.setAccessible(true);
		((Animation.AnimationListener) listener.get(layout)).onAnimationEnd(null);
	}

	/** Drags the view down by half its height. */
	private static void pullDown(View view) {
		long time = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
		// Moves down in 20 px steps to half the height, with rising times: a 600 px view gets 15
		// moves ending at y=300.
		for (int y = 20; y <= view.getHeight() / 2; y += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// Released at half the height, 1000 ms after the press.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, view.getHeight() / 2, 0));
	}

	@Test
	public void commandMessagesAreStoredPostNotificationsAndReachTheRoundScreens() {
		String friend = newAccount();
		String me = newAccount();
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// each account's welcome, sent at registration before it signed in, arrived at its sign-in
		waitUntil(() -> new ChatMessageDao(app).getMessagesList().size() == 2);

		Map<String, String> system = new HashMap<String, String>();
		system.put("title", "球场上新");
		system.put("datetime", "1500000000");
		system.put("url", "http://127.0.0.1:18080/news/1");
		system.put("id", "31");
		// A command with action "10" and these fields is stored first in the message list and
		// posts a notification with its title.
		ChatServer.sendCmd("admin", me, "10", system);
		assertEquals("球场上新", new ChatMessageDao(app).getMessagesList().get(0).getTitle());
		assertTrue(hasNotification(notifications, "球场上新"));

		Map<String, String> join = new HashMap<String, String>();
		join.put("user", "{\"user_id\":\"5\",\"nick_name\":\"老李\"}");
		join.put("game", "{\"id\":12}");
		// Action "3" with a user and a game posts a notification with the user's nick.
		ChatServer.sendCmd(friend, me, "3", join);
		assertTrue(hasNotification(notifications, "老李申请加入你的球局"));

		// The game now names its creator for action "6", which posts a different notification.
		join.put("game", "{\"id\":12,\"create_uid\":7}");
		ChatServer.sendCmd(friend, me, "6", join);
		assertTrue(hasNotification(notifications, "老李退出球局"));

		Map<String, String> request = new HashMap<String, String>();
		request.put("user", "{\"user_id\":\"5\",\"nick_name\":\"老李\"}");
		ChatServer.sendCmd(friend, me, "1", request);
		assertTrue(hasNotification(notifications, "老李"));
		// Action "1" stores a request whose sender is the user_id in the user JSON.
		assertEquals("5", new ImageCache(app).getMessagesList().get(0).getFrom());

		// Action "9" with no fields is only broadcast, with the message attached as a parcelable
		// extra.
		ChatServer.sendCmd(friend, me, "9", null);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The command's broadcast is the latest one sent.
		Intent last = broadcasts.get(broadcasts.size() - 1);
		assertEquals("cmd_message_action", last.getAction());
		EMMessage command = last.getParcelableExtra("em_cmd_msg");
		assertEquals("9", ((com.easemob.chat.CmdMessageBody) command.getBody()).action);
	}

	private static boolean hasNotification(NotificationManager manager, String title) {
		// Checks every posted notification, since several are posted in one test.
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
			// The user id is written as a bare JSON number, and the photo is empty.
			String json = "{\"user_id\":" + userId + ",\"photo\":\"\",\"nick_name\":\"" + nick + "\"}";
			// NO_WRAP keeps the Base64 on one line, right after the prefix.
			text = "%message%" + Base64.encodeToString(json.getBytes("utf-8"), Base64.NO_WRAP);
		}
	}

	/**
	 * Ignores every callback; the test reads the conversation right after the login call.
	 */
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
