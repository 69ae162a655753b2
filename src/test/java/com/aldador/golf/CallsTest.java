/*
 * Tests voice and video calls, sending a map location and scanning a QR code, each starting from a
 * chat screen. Accounts come from AccountsTest.register, which leaves the app logged in as the
 * most recent one, so the first account created is the peer and the second is the user.
 * ChatServer's static calls act as the remote side: ringing, answering, ending or rejecting a
 * call, and each finished call is checked through the record message written into the peer's
 * conversation. returnResult hands finished screens' results back to their starter, and frame
 * builds camera preview bytes for the scanner.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.ui.activity.BaiduMapActivity;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;
import com.aldador.golf.easemob.ui.activity.VideoCallActivity;
import com.aldador.golf.easemob.ui.activity.VoiceCallActivity;
import com.aldador.golf.qrcode.activity.CaptureActivity;
import com.aldador.golf.qrcode.camera.CameraManager;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.aldador.golf.ui.activity.mine.ActivityQRCode;
import com.aldador.golf.ui.activity.mine.ActivityUserMain;
import com.baidu.mapapi.map.MapView;
import com.easemob.chat.ChatServer;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Calls, locations and QR scans from the chat screens. The other side of a call is played by the
 * chat stand-in; the surfaces and the camera are driven as the device would drive them.
 */
public class CallsTest extends AppTestBase {

	/** Registers an account and returns its chat id; the app is then logged in as it. */
	private static String newAccount() {
		// Each call logs the app in as the new account, so calling this twice makes the first
		// account the peer.
		AccountsTest.register("abc123");
		return MyApplication.getInstance().getUserName();
	}

	/** The chat with user, its "+" menu open. */
	private static ChatActivity chatMenu(String user) {
		// The peer is passed in the userId extra; btn_more opens the menu holding the call and
		// location buttons.
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", user)).setup().get();
		chat.findViewById(R.id.btn_more).performClick();
		return chat;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static EMMessage last(String peer) {
		// Conversations are keyed by the peer's chat id; sent messages and call records both end
		// up in it.
		return EMChatManager.getInstance().getConversation(peer).getLastMessage();
	}

	private static String lastText(String peer) {
		return ((TextMessageBody) last(peer).getBody()).getMessage();
	}

	/** The call screen that the incoming-call broadcast opened. */
	private static VoiceCallActivity ring(String from, String to) {
		Application app = RuntimeEnvironment.getApplication();
		// The device's ringtone, which the player can open.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
				new ShadowMediaPlayer.MediaInfo());
		// The incoming call starts its screen from the application context, so the intent is taken
		// from the application's shadow rather than from an activity.
		ChatServer.ringCall(from, to, "voice");
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(VoiceCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	/** Hands the result of a finished screen back to the one that started it. */
	private static void returnResult(Activity from, Activity started) {
		// Waits for finish(), then delivers the starter's request intent, the result code and the
		// data to the starter as onActivityResult.
		waitUntil(started::isFinishing);
		shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
	}

	private static ShadowSurfaceView.FakeSurfaceHolder surface(Activity activity, int id) {
		// The fake holder lets the test emit the surface events a display would send to the view.
		return shadowOf((SurfaceView) activity.findViewById(id)).getFakeSurfaceHolder();
	}

	@Test
	public void voiceCallsGoThroughTheirStatesToTheCallRecord() {
		String friend = newAccount();
		String me = newAccount();
		ChatActivity chat = chatMenu(friend);
		chat.findViewById(R.id.btn_voice_call).performClick();
		VoiceCallActivity call = next(chat, VoiceCallActivity.class);
		// An outgoing voice call shows this state as soon as it is dialed.
		assertEquals("已接通", text(call, R.id.tv_call_state));
		// Robolectric leaves windows reported as hidden, where a timer does not tick; the screen is shown.
		call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		// Answering switches the state on the spot, so it is checked without waiting.
		ChatServer.answerCall();
		assertEquals("通话中…", text(call, R.id.tv_call_state));
		call.findViewById(R.id.iv_mute).performClick();
		call.findViewById(R.id.iv_handsfree).performClick();
		AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
		// Both buttons act on the system AudioManager, which is where the test reads them back.
		assertTrue(audio.isMicrophoneMute() && audio.isSpeakerphoneOn());
		// Advances the clock 3.5 s, so the call timer has counted 3 whole seconds and the record
		// reads "00:03".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		call.findViewById(R.id.btn_hangup_call).performClick();
		waitUntil(call::isFinishing);
		// Hanging up writes the duration as a text message into the peer's conversation.
		assertEquals("通话时长00:03", lastText(friend));
		assertTrue(last(friend).getBooleanAttribute("is_voice_call", false));

		VoiceCallActivity incoming = ring(friend, me);
		// The caller's chat id is shown as the nick.
		assertEquals(friend, text(incoming, R.id.tv_nick));
		incoming.findViewById(R.id.btn_answer_call).performClick();
		assertEquals(View.VISIBLE, incoming.findViewById(R.id.ll_voice_control).getVisibility());
		// A null error means the remote side simply hung up.
		ChatServer.endCall(null);
		assertEquals("对方已经挂断", text(incoming, R.id.tv_call_state));
		waitUntil(incoming::isFinishing);
		// An incoming call's record is received from the peer; no time passed, so its duration is
		// "00:00".
		assertEquals(EMMessage.Direct.RECEIVE, last(friend).direct);
		assertEquals("通话时长00:00", lastText(friend));

		// Refusing an incoming call writes its own record text instead of a duration.
		VoiceCallActivity refused = ring(friend, me);
		refused.findViewById(R.id.btn_refuse_call).performClick();
		waitUntil(refused::isFinishing);
		assertEquals("已拒绝", lastText(friend));
	}

	@Test
	public void videoCallsDialOnTheirSurfaceAndAreRecorded() {
		String friend = newAccount();
		newAccount();
		ChatActivity chat = chatMenu(friend);
		chat.findViewById(R.id.btn_video_call).performClick();
		VideoCallActivity call = next(chat, VideoCallActivity.class);
		// Before any surface reports a size, the call is still connecting.
		assertEquals("正在连接对方…", text(call, R.id.tv_call_state));
		// Both the local and the remote surface report sizes; only after that does the state
		// change to the dialed one.
		surface(call, R.id.local_surface).emitSurfaceChanged(0, 90, 120);
		surface(call, R.id.opposite_surface).emitSurfaceChanged(0, 480, 800);
		assertEquals("已接通", text(call, R.id.tv_call_state));
		ChatServer.answerCall();
		assertEquals("通话中…", text(call, R.id.tv_call_state));
		call.findViewById(R.id.btn_hangup_call).performClick();
		waitUntil(call::isFinishing);
		assertEquals("通话时长00:00", lastText(friend));
		assertTrue(last(friend).getBooleanAttribute("is_video_call", false));

		// A second call from the same chat; only the remote surface reports a size before the
		// remote side rejects.
		chat.findViewById(R.id.btn_video_call).performClick();
		VideoCallActivity refused = next(chat, VideoCallActivity.class);
		surface(refused, R.id.opposite_surface).emitSurfaceChanged(0, 480, 800);
		// A REJECTED end writes a different record text from a normal hang-up.
		ChatServer.endCall(CallError.REJECTED);
		waitUntil(refused::isFinishing);
		assertEquals("对方拒绝接听", lastText(friend));
	}

	@Test
	public void myLocationFromTheMapIsSentAsALocationMessage() throws Exception {
		// Latitude, longitude and address as one comma-separated value; the assertions below
		// expect these same numbers and the address.
		System.setProperty("baidu.location", "31.2304,121.4737,上海市黄浦区");
		String friend = newAccount();
		newAccount();
		ChatActivity chat = chatMenu(friend);
		chat.findViewById(R.id.btn_location).performClick();
		BaiduMapActivity map = next(chat, BaiduMapActivity.class);
		// The send button is enabled only once a location has been received; the property is then
		// no longer needed and is cleared.
		waitUntil(() -> map.findViewById(R.id.btn_location_send).isEnabled());
		System.clearProperty("baidu.location");
		// Reads the map's private overlay list to check that exactly one marker was drawn.
		Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
		overlays.setAccessible(true);
		assertEquals(1, ((List<?>) overlays.get(((MapView) map.findViewById(R.id.bmapView)).getMap())).size());
		map.findViewById(R.id.btn_location_send).performClick();
		// The map's result goes back to the chat, which sends the location message.
		returnResult(chat, map);

		EMMessage sent = last(friend);
		waitUntil(() -> sent.status == EMMessage.Status.SUCCESS);
		LocationMessageBody body = (LocationMessageBody) sent.getBody();
		assertEquals(31.2304, body.getLatitude(), 0);
		assertEquals(121.4737, body.getLongitude(), 0);
		ListView messages = (ListView) chat.findViewById(R.id.list);
		// Rendering the last adapter position gives the newest row without needing a layout pass.
		View row = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
		assertEquals("[位置]上海市黄浦区", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
	}

	@Test
	public void scanningAFriendsQrCodeSendsAFriendRequest() throws Exception {
		// The first player's details screen shows the QR code that is scanned later; the second
		// player is created after the image has been read.
		MineTest.Player friend = new MineTest.Player();
		ActivityUserMain details = MineTest.openDetails();
		details.findViewById(R.id.button_qrcode).performClick();
		ActivityQRCode qr = next(details, ActivityQRCode.class);
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.image_qrcode)).getDrawable()).getBitmap();
		MineTest.Player me = new MineTest.Player();

		ActivityCircle circle = Robolectric.buildActivity(ActivityCircle.class).setup().get();
		circle.findViewById(R.id.circle_chat).performClick();
		ChatAllHistoryActivity list = next(circle, ChatAllHistoryActivity.class);
		list.findViewById(R.id.title_tv_right).performClick();
		// The title's right button opens a popup menu; the scan item is clicked inside its
		// content.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_scan).performClick();
		CaptureActivity capture = next(list, CaptureActivity.class);
		ShadowSurfaceView.FakeSurfaceHolder holder = surface(capture, R.id.preview_view);
		// Calling surfaceCreated on each registered callback opens the camera as a real surface
		// would.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// The camera is a private field of CameraManager; reading it gives access to the preview
		// callback.
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A plain white frame holds no code, so the scanner keeps the screen open.
		shadowOf(camera).invokePreviewCallback(frame(null, size));
		assertFalse(capture.isFinishing());
		// The frame with the code makes the scanner finish with its result.
		shadowOf(camera).invokePreviewCallback(frame(code, size));
		returnResult(list, capture);

		waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// Asks the backend, with the second player's token, for the friend's profile and expects
		// its status to be 3 once the request has been sent.
		assertEquals(3, MineTest.api(me.token, "GET", "/v1/user/profile", "user_id", friend.id).getIntValue("status"));
	}

	/** A preview frame (NV21) of a white card with the code, if any, filling its middle square. */
	private static byte[] frame(Bitmap code, Camera.Size size) {
		// NV21 is a full-size Y plane followed by interleaved chroma at a quarter size: a 640x480
		// preview needs 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Everything starts at 255; only the Y plane, the first width*height bytes, is written
		// below.
		Arrays.fill(frame, (byte) 255);
		// The code fills the centred square: at 640x480 the side is 480, left is 80 and top is 0.
		int side = Math.min(size.width, size.height);
		int left = (size.width - side) / 2;
		int top = (size.height - side) / 2;
		// A null code skips the loop and leaves the frame plain white.
		for (int y = 0; code != null && y < side; y++) {
			for (int x = 0; x < side; x++) {
				// Nearest-neighbour scaling from the bitmap to the square; the low byte of the
				// ARGB pixel, its blue channel, is used as the Y value.
				int pixel = code.getPixel(x * code.getWidth() / side, y * code.getHeight() / side);
				// The Y byte at row top+y and column left+x of a plane that is width bytes wide.
				frame[(top + y) * size.width + left + x] = (byte) (pixel & 0xff);
			}
		}
		return frame;
	}
}
