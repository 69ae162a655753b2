/*
 * Robolectric tests drive the mine tab and the screens it opens, against the backend at
 * ApiConfig.apiHost. api sends a form-encoded request carrying a user's token and decodes the
 * gzipped JSON reply, so tests can prepare rounds and friendships, or read results, without going
 * through the UI. Player registers an account and keeps its token and id; use() switches the app's
 * static session to that account. freshProcess clears the screens' static caches before each test,
 * because ActivityMine.mineView, UserProfileView and CustomSpinner.items are static and would
 * otherwise carry state from one test into the next.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.db.ChatMessageDao;
import com.aldador.golf.easemob.applib.domain.SystemMessage;
import com.aldador.golf.ui.activity.ActivityLogin;
import com.aldador.golf.ui.activity.TabActivityHome;
import com.aldador.golf.ui.activity.mine.ActivityAbout;
import com.aldador.golf.ui.activity.mine.ActivityChangePassword;
import com.aldador.golf.ui.activity.mine.ActivityFeedback;
import com.aldador.golf.ui.activity.mine.ActivityFeedbackDetail;
import com.aldador.golf.ui.activity.mine.ActivityFeedbackList;
import com.aldador.golf.ui.activity.mine.ActivityFriendsList;
import com.aldador.golf.ui.activity.mine.ActivityImageMenu;
import com.aldador.golf.ui.activity.mine.ActivityInputMobile;
import com.aldador.golf.ui.activity.mine.ActivityInputName;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.ui.activity.mine.ActivityQRCode;
import com.aldador.golf.ui.activity.mine.ActivityScorePar;
import com.aldador.golf.ui.activity.mine.ActivitySetting;
import com.aldador.golf.ui.activity.mine.ActivitySystemMessage;
import com.aldador.golf.ui.activity.mine.ActivityUserMain;
import com.aldador.golf.ui.activity.mine.ActivityWeb;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;
import com.aldador.golf.ui.activity.mine.friend.VersusView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.api.session.SettingInfo;
import common.net.tool.CustomSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab: own and other players' profiles and statistics, the VS page, my details, phone,
 * password and QR code, settings, about, feedback and system messages. Earlier rounds and
 * friendships are set up on the stand-in directly, as the scoring and contact screens would.
 */
public class MineTest extends AppTestBase {

	/** A request to the stand-in with the given user's token, for setting up what other screens did. */
	static JSONObject api(String token, String method, String path, Object... keysAndValues) {
		// Failures, including an odd number of keysAndValues (the lookup at i + 1 overruns), are
		// rethrown as unchecked exceptions, so a setup call that goes wrong fails the test.
		try {
			StringBuilder form = new StringBuilder();
			// Pairs become key=value joined by '&'. Only values are URL-encoded, so ("status", 1)
			// gives "status=1".
			for (int i = 0; i < keysAndValues.length; i += 2)
				form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(keysAndValues[i + 1]), "UTF-8"));
			boolean get = method.equals("GET");
			// GET sends the form in the query string. With no pairs, the URL just ends in "?".
			HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.apiHost + path + (get ? "?" + form : ""))
					.openConnection();
			c.setRequestMethod(method);
			c.setRequestProperty("AccessToken", token);
			if (!get) {
				c.setDoOutput(true);
				// Every other method sends the form as the request body.
				c.getOutputStream().write(form.toString().getBytes("UTF-8"));
			}
			// The reply is always read as gzip. A reply that is not gzipped throws, and that
			// surfaces as a RuntimeException.
			InputStream in = new GZIPInputStream(c.getInputStream());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies until read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return JSON.parseObject(out.toString("UTF-8"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A registered and logged-in player. */
	static class Player {
		/**
		 * Field initialisers run in order, so register runs first and the token and id below are
		 * the ones it left in NetManager.
		 */
		final String phone = AccountsTest.register("abc123");
		final String token = NetManager.accessToken;
		final int id = NetManager.userId;

		/** Makes this player the one the app is logged in as. */
		Player use() {
			// Both static values are restored together. Later requests from the app then use this
			// player's token, and screens with no userId extra show this player.
			NetManager.accessToken = token;
			NetManager.userId = id;
			return this;
		}

		/** A front nine on the course `days` days ago, each hole at par + over (the partner, if any, one more). */
		void playRound(int course, int days, int over, Player partner) {
			// The round time is in Unix seconds, days back from now. For example, days = 2 gives
			// now − 172800. The 86400L keeps the product in long arithmetic.
			int round = api(token, "POST", "/v1/super_scorecard", "course_id", course, "user_id_list",
					partner == null ? "" : partner.id, "scorecard_time", System.currentTimeMillis() / 1000 - days * 86400L)
					.getIntValue("super_scorecard_id");
			int card = api(token, "POST", "/v1/scorecard", "super_scorecard_id", round, "play_rules", 1).getIntValue("scorecard_id");
			// These pars add up to 36, so a round scores 36 + 9·over. With over = 1 that is 45,
			// and a partner scores 36 + 9·(over + 1).
			int[] pars = { 4, 4, 3, 5, 4, 4, 3, 5, 4 };
			for (int hole = 1; hole <= 9; hole++) {
				// Holes are posted one at a time, numbered 1 to 9. The player's own rows vary
				// dog_leg_type as hole % 3, giving the cycle 1, 2, 0.
				api(token, "POST", "/v1/scorecard/" + card + "/hole/" + hole, "in_out_type", 0, "club_cnt", pars[hole - 1] + over,
						"push_rod_cnt", 2, "delta_par_cnt", over, "dog_leg_type", hole % 3, "user_id", id);
				if (partner != null)
					api(token, "POST", "/v1/scorecard/" + card + "/hole/" + hole, "in_out_type", 0, "club_cnt",
							pars[hole - 1] + over + 1, "push_rod_cnt", 2, "delta_par_cnt", over + 1, "dog_leg_type", 0,
							"user_id", partner.id);
			}
		}

		void befriend(Player other) {
			// A friendship needs both sides: this player sends the request, and the other verifies
			// it with status 1 using their own token.
			api(token, "POST", "/v1/user/friend/" + other.id);
			api(other.token, "POST", "/v1/user/friend/" + id + "/verify", "status", 1);
		}
	}

	/** A new process: the screens' static caches start empty. */
	@Before
	public void freshProcess() {
		// Clearing these static fields stands for a new process: without it, a profile, course
		// list or analysis loaded in an earlier test would be shown here.
		ActivityUserMain.userProfile = null;
		UserProfileView.parkList = null;
		UserProfileView.analysis = null;
		// -1 means no course is selected, and range 0 means no range button is chosen.
		UserProfileView.selectedCourseId = -1;
		UserProfileView.selectedRange = 0;
	}

	static ActivityMine openMine() {
		return Robolectric.buildActivity(ActivityMine.class).setup().get();
	}

	static ActivityMine openProfile(Player player) {
		// The is_friend flag plus a userId opens someone else's profile instead of the logged-in
		// player's own.
		Intent intent = new Intent().putExtra("is_friend", true).putExtra("userId", player.id);
		return Robolectric.buildActivity(ActivityMine.class, intent).setup().get();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String average(ActivityMine mine) {
		// The average label is filled in once the statistics arrive. The wait is on its prefix, so
		// the caller gets the loaded value rather than the placeholder.
		waitUntil(() -> text(ActivityMine.mineView, R.id.text_par_all).startsWith("平均杆数："));
		return text(ActivityMine.mineView, R.id.text_par_all);
	}

	static void pick(Activity from, int position) {
		// The spinner opens as its own activity. next builds it, and clicking a row passes the
		// choice back to the screen that opened it.
		CustomSpinner spinner = next(from, CustomSpinner.class);
		ListView list = (ListView) spinner.findViewById(R.id.list_main);
		list.performItemClick(null, position, position);
	}

	@Test
	public void ownProfileShowsHeaderAverageAndGridAndTheCourseFilterRefetches() {
		Player me = new Player();
		me.playRound(1, 2, 0, null);
		me.playRound(2, 1, 1, null);
		ActivityMine mine = openMine();
		// The two rounds score 36 and 45, an average of 40.5, which is shown as 41.
		assertEquals("平均杆数：41", average(mine));
		// With no nickname set, the name is the fixed prefix followed by the phone from index 7
		// onward.
		assertEquals("球友" + me.phone.substring(7), text(ActivityMine.mineView, R.id.name));
		assertEquals(6, ((GridView) ActivityMine.mineView.findViewById(R.id.grid_main)).getAdapter().getCount());

		// the course filter lists the courses played, newest first
		ActivityMine.mineView.findViewById(R.id.button_ground).performClick();
		// The course-2 round is the newer one. Picking position 1 leaves only that round, so the
		// average becomes its 45.
		pick(mine, 1);
		waitUntil(() -> text(ActivityMine.mineView, R.id.text_par_all).equals("平均杆数：45"));
		ActivityMine.mineView.findViewById(R.id.button_5).performClick();
		// The course filter is still in force, so with range 5 the history holds the single
		// course-2 round.
		waitUntil(() -> UserProfileView.selectedRange == 5 && UserProfileView.analysis.HistoryResult.size() == 1);
	}

	@Test
	public void detailScreenShowsTheNewRangeOfTheShownPlayer() {
		Player friend = new Player();
		for (int day = 6; day >= 1; day--)
			friend.playRound(1, day, day == 6 ? 0 : 1, null);
		Player me = new Player();
		me.befriend(friend);
		me.use();
		ActivityMine profile = openProfile(friend);
		average(profile);
		((GridView) ActivityMine.mineView.findViewById(R.id.grid_main)).performItemClick(null, 0, 0);
		ActivityScorePar par = next(profile, ActivityScorePar.class);
		// 9 par holes out of 54 is 16.7%, shown as 16%.
		assertEquals("16%", text(par, R.id.par_cnt));
		((RadioGroup) par.findViewById(R.id.radio_group)).check(R.id.button_5);
		// Once the par round drops out of the five-round range, the rate falls to 0%.
		waitUntil(() -> text(par, R.id.par_cnt).equals("0%"));
		// The analysis belongs to the friend being shown, not to the logged-in player.
		assertEquals(friend.id, UserProfileView.analysis.user_id);
		// The range leaves one list row per round, five in all.
		assertEquals(5, ((ListView) par.findViewById(R.id.list_main)).getAdapter().getCount());
	}

	@Test
	public void versusShowsThePickedFriendAndTheirRecord() {
		Player friend = new Player();
		Player me = new Player();
		me.befriend(friend);
		me.playRound(1, 1, 0, friend);
		me.playRound(2, 2, 2, null);
		ActivityMine mine = openMine();
		average(mine);
		ViewPager pager = (ViewPager) mine.findViewById(R.id.viewpager);
		pager.setCurrentItem(1);
		// The pager may hold its pages in either child order, so the VersusView is picked out by
		// type.
		View vs = pager.getChildAt(0) instanceof VersusView ? pager.getChildAt(0) : pager.getChildAt(1);
		// The shared round gives 36 for me and 45 for the friend, a win. My rounds of 36 and 54
		// average 45.
		waitUntil(() -> text(vs, R.id.text_score).equals("1胜0负0平"));
		assertEquals("45", text(vs, R.id.text_par));

		vs.findViewById(R.id.button_friend).performClick();
		ActivityFriendsList list = next(mine, ActivityFriendsList.class);
		ListView friends = (ListView) list.findViewById(R.id.contacts_pick_list);
		waitUntil(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
		friends.performItemClick(null, 0, 0);
		// Picking a friend finishes the list straight away, and the versus page then loads that
		// friend's name and record.
		assertTrue(list.isFinishing());
		waitUntil(() -> text(vs, R.id.text_name_2).equals("球友" + friend.phone.substring(7)));
		waitUntil(() -> text(vs, R.id.text_score_2).equals("0胜1负0平") && text(vs, R.id.text_par_2).equals("45"));

		vs.findViewById(R.id.button_ground).performClick();
		pick(mine, 2);
		// On course 2 only my 54-stroke round counts. The friend has no round there, so their
		// figure is 0.
		waitUntil(() -> text(vs, R.id.text_par).equals("54") && text(vs, R.id.text_par_2).equals("0"));
	}

	@Test
	public void aPlayersStatsAreRefusedUntilFriendsAndTheirRequestCanBeAccepted() {
		Player other = new Player();
		other.playRound(1, 1, 0, null);
		Player me = new Player();
		// A user id with no account must raise an alert dialog.
		ActivityMine missing = Robolectric.buildActivity(ActivityMine.class, new Intent().putExtra("is_friend", true).putExtra("userId", 999999)).setup().get();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		missing.findViewById(R.id.title_iv_right).performClick();
		// Even so, the title menu's delete-friend item stays hidden for that unknown user.
		assertEquals(View.GONE, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_friend).getVisibility());
		ActivityMine profile = openProfile(other);
		waitUntil(() -> text(ActivityMine.mineView, R.id.text_info).equals("打球数据仅好友可见"));
		assertEquals("加为好友", text(ActivityMine.mineView, R.id.button_add));
		ActivityMine.mineView.findViewById(R.id.button_add).performClick();
		// Before the request, stats are hidden and the button offers to add. After the click, the
		// relation as seen by me becomes status 3.
		waitUntil(() -> api(me.token, "GET", "/v1/user/profile", "user_id", other.id).getIntValue("status") == 3);

		// the other side opens the request from its new-friends list
		other.use();
		Intent fromRequest = new Intent().putExtra("is_friend", true).putExtra("userId", me.id).putExtra("KEY_ISFROM_NEW", true);
		ActivityMine request = Robolectric.buildActivity(ActivityMine.class, fromRequest).setup().get();
		// Opened with KEY_ISFROM_NEW, the same button offers to accept instead. Accepting hides it
		// and turns the relation to status 1.
		waitUntil(() -> text(ActivityMine.mineView, R.id.button_add).equals("通过验证"));
		ActivityMine.mineView.findViewById(R.id.button_add).performClick();
		waitUntil(() -> ActivityMine.mineView.findViewById(R.id.button_add).getVisibility() == View.GONE);
		assertEquals(1, api(other.token, "GET", "/v1/user/profile", "user_id", me.id).getIntValue("status"));
		request.onBackPressed();
		// Leaving the screen returns the accepted player's id, so the list that opened it can
		// update.
		assertEquals(me.id, shadowOf(request).getResultIntent().getIntExtra("KEY_ACCEPTED_ID", -1));

		me.use();
		ActivityMine friend = openProfile(other);
		average(friend);
		ActivityMine.mineView.findViewById(R.id.button_chat).performClick();
		Intent chat = AccountsTest.waitForStart(friend);
		assertEquals("com.aldador.golf.easemob.ui.activity.ChatActivity", chat.getComponent().getClassName());
		// The chat is addressed by the fixed prefix followed by the friend's numeric id.
		assertEquals("hlsports_" + other.id, chat.getStringExtra("userId"));
		friend.findViewById(R.id.title_iv_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_friend).performClick();
		waitUntil(friend::isFinishing);
		// Deleting the friend finishes the profile with result code 8900, and the relation turns
		// to status 2.
		assertEquals(8900, shadowOf(friend).getResultCode());
		assertEquals(2, api(me.token, "GET", "/v1/user/profile", "user_id", other.id).getIntValue("status"));
	}

	@Test
	public void titleMenuOpensMessagesContactsAndSettings() {
		new Player();
		ActivityMine mine = openMine();
		int[] items = { R.id.button_message, R.id.button_contact, R.id.button_setting };
		String[] screens = { "com.aldador.golf.ui.activity.mine.ActivitySystemMessage",
				"com.aldador.golf.easemob.ui.activity.ContactlistActivity", "com.aldador.golf.ui.activity.mine.ActivitySetting" };
		for (int i = 0; i < items.length; i++) {
			// The menu is reopened for every item, and the popup shown last is the one searched
			// for the item.
			mine.findViewById(R.id.title_iv_right).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(items[i]).performClick();
			assertEquals(screens[i], AccountsTest.waitForStart(mine).getComponent().getClassName());
		}
	}

	static ActivityUserMain openDetails() {
		ActivityMine mine = openMine();
		average(mine);
		ActivityMine.mineView.findViewById(R.id.layout_info).performClick();
		ActivityUserMain details = next(mine, ActivityUserMain.class);
		// An empty mobile field means the profile has not loaded yet.
		waitUntil(() -> text(details, R.id.text_mobile).length() > 0);
		return details;
	}

	@Test
	public void editingMyDetailsSavesThemAndShowsTheNewValues() {
		Player me = new Player();
		ActivityUserMain details = openDetails();
		assertEquals(me.phone, text(details, R.id.text_mobile));

		details.findViewById(R.id.button_name).performClick();
		ActivityInputName name = next(details, ActivityInputName.class);
		((EditText) name.findViewById(R.id.edit_content)).setText("新名字");
		((EditText) name.findViewById(R.id.edit_content)).getText().append("abc").delete(3, 6);
		assertEquals("新名字", text(name, R.id.edit_content));
		name.findViewById(R.id.title_tv_right).performClick();
		waitUntil(() -> "新名字".equals(api(me.token, "GET", "/v1/user/profile").getString("nick_name")));
		assertEquals("新名字", text(details, R.id.text_name));

		details.findViewById(R.id.button_age).performClick();
		// Row 12 of the age spinner saves a game_age of 12.
		pick(details, 12);
		waitUntil(() -> api(me.token, "GET", "/v1/user/profile").getIntValue("game_age") == 12);
		assertEquals("12年", text(details, R.id.text_age));

		details.findViewById(R.id.button_sex).performClick();
		// Row 1 of the sex spinner saves the value 2.
		pick(details, 1);
		waitUntil(() -> api(me.token, "GET", "/v1/user/profile").getIntValue("sex") == 2);
		assertEquals("女", text(details, R.id.text_sex));

		details.findViewById(R.id.button_avatar).performClick();
		ActivityImageMenu menu = next(details, ActivityImageMenu.class);
		menu.findViewById(R.id.select_from_album).performClick();
		Intent gallery = shadowOf(menu).getNextStartedActivityForResult().intent;
		// The gallery result must lead on to a crop request.
		shadowOf(menu).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
		Intent crop = shadowOf(menu).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// A crop result with only an output Uri leaves the menu open. Only the next result, which
		// carries a bitmap under "data", finishes it and uploads the photo.
		shadowOf(menu).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", Uri.parse("content://media/external/images/2")));
		assertFalse(menu.isFinishing());
		shadowOf(menu).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
		assertTrue(menu.isFinishing());
		waitUntil(() -> api(me.token, "GET", "/v1/user/profile").getString("photo") != null);
	}

	@Test
	public void changingMyPhoneNeedsTheCodeSentToTheNewPhone() {
		new Player();
		ActivityUserMain details = openDetails();
		details.findViewById(R.id.button_mobile).performClick();
		ActivityInputMobile input = next(details, ActivityInputMobile.class);
		String phone = AccountsTest.newPhone();
		((EditText) input.findViewById(R.id.edit_mobile)).setText(phone);
		input.findViewById(R.id.button_send).performClick();
		// The send button's text turns into a countdown once the code has been requested.
		waitUntil(() -> ((TextView) input.findViewById(R.id.button_send)).getText().toString().endsWith("秒"));
		((EditText) input.findViewById(R.id.edit_sms)).setText(backend.captcha(phone));
		input.findViewById(R.id.button_confirm).performClick();
		waitUntil(input::isFinishing);
		assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
		assertEquals(phone, ActivityUserMain.userProfile.phone);
	}

	@Test
	public void changingMyPasswordLetsTheNewOneLogIn() {
		Player me = new Player();
		ActivityUserMain details = openDetails();
		details.findViewById(R.id.button_password).performClick();
		ActivityChangePassword change = next(details, ActivityChangePassword.class);
		((EditText) change.findViewById(R.id.edit_mobile)).setText(me.phone);
		change.findViewById(R.id.button_send).performClick();
		waitUntil(() -> ((TextView) change.findViewById(R.id.button_send)).getText().toString().endsWith("秒"));
		((EditText) change.findViewById(R.id.edit_sms)).setText("0000".equals(backend.captcha(me.phone)) ? "1111" : "0000");
		((EditText) change.findViewById(R.id.edit_password)).setText("new456");
		change.findViewById(R.id.button_confirm).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A wrong code raises a dialog and keeps the screen open. The real code then finishes it,
		// and the new password must then log in.
		assertFalse(change.isFinishing());
		((EditText) change.findViewById(R.id.edit_sms)).setText(backend.captcha(me.phone));
		change.findViewById(R.id.button_confirm).performClick();
		waitUntil(change::isFinishing);
		ActivityLogin login = AccountsTest.login(me.phone, "new456");
		assertEquals(TabActivityHome.class.getName(), AccountsTest.waitForStart(login).getComponent().getClassName());
	}

	@Test
	public void myQrCodeShowsMyIdAsACode() {
		Player me = new Player();
		ActivityUserMain details = openDetails();
		details.findViewById(R.id.button_qrcode).performClick();
		ActivityQRCode qr = next(details, ActivityQRCode.class);
		assertEquals("球友" + me.phone.substring(7), text(qr, R.id.text_name));
		assertNotNull(((ImageView) qr.findViewById(R.id.image_qrcode)).getDrawable());
	}

	/** The device's picture gallery: every picture is the file at path. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set before the provider is queried. Every query answers with one row whose DATA column
		 * is this path, whatever Uri is asked for.
		 */
		static String path;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has the single MediaStore DATA column, which is what a lookup of a
			// picture's file path reads.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Insert, delete and update do nothing. A query is the only operation these tests
			// perform on the provider.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static ActivitySetting openSettings(ActivityMine mine) {
		mine.findViewById(R.id.title_iv_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_setting).performClick();
		return next(mine, ActivitySetting.class);
	}

	@Test
	public void settingsKeepTheTogglesSendThePrivacyOnesAndLogOut() {
		Player me = new Player();
		ActivitySetting settings = openSettings(openMine());
		assertEquals("跟随系统", text(settings, R.id.text_sound));
		settings.findViewById(R.id.toggle_vibrate).performClick();
		// The vibrate toggle is stored locally in SettingInfo. The privacy toggle is sent to the
		// server as show_data.
		assertFalse(SettingInfo.load(settings).isVibrate);
		settings.findViewById(R.id.toggle_hide_user_data).performClick();
		waitUntil(() -> api(me.token, "GET", "/v1/user/profile").getIntValue("show_data") == 1);

		settings.findViewById(R.id.button_sound).performClick();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());

		settings.findViewById(R.id.button_exit).performClick();
		Intent login = AccountsTest.waitForStart(settings);
		assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
		// Logging out clears the stored phone and the cached profile before returning to the login
		// screen.
		assertEquals("", MyApplication.getInstance().getPhone());
		assertNull(ActivityUserMain.userProfile);
	}

	@Test
	public void aboutFindsTheNewVersionAndDownloadsIt() throws Exception {
		// External storage is mounted first, so the download can write the apk under its
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new Player();
		ActivitySetting settings = openSettings(openMine());
		settings.findViewById(R.id.button_about).performClick();
		ActivityAbout about = next(settings, ActivityAbout.class);
		assertEquals("V1.0", text(about, R.id.text_app_version));
		about.findViewById(R.id.button_update).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = AccountsTest.waitForStart(about);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		File apk = new File(Environment.getExternalStorageDirectory(), "HZDJR/HZDJR.apk");
		assertEquals(Uri.fromFile(apk), install.getData());
		// The install intent must point at the downloaded file, and that file must not be empty.
		assertTrue(apk.length() > 0);
	}

	@Test
	public void feedbackNeedsTenCharactersAndIsListedWithItsPictures() throws Exception {
		Player me = new Player();
		ActivitySetting settings = openSettings(openMine());
		settings.findViewById(R.id.button_about).performClick();
		ActivityAbout about = next(settings, ActivityAbout.class);
		about.findViewById(R.id.button_feedback).performClick();
		ActivityFeedback feedback = next(about, ActivityFeedback.class);
		((EditText) feedback.findViewById(R.id.edit_content)).setText("太短了");
		((EditText) feedback.findViewById(R.id.edit_mobile)).setText(me.phone);
		feedback.findViewById(R.id.button_confirm).performClick();
		// Content under ten characters is refused with a dialog, and nothing is sent.
		assertTrue(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()
				.contains("至少输入10个字符"));

		feedback.findViewById(R.id.button_add).performClick();
		ActivityImageMenu menu = next(feedback, ActivityImageMenu.class);
		menu.findViewById(R.id.select_from_album).performClick();
		Intent album = shadowOf(menu).getNextStartedActivityForResult().intent;
		// Also takes the album launch off the menu's plain list of started activities.
		shadowOf(menu).getNextStartedActivity();
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Gallery.path = picture.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");
		shadowOf(menu).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// The picked picture must appear in the feedback screen's first image slot.
		assertNotNull(((ImageView) feedback.findViewById(R.id.image_1)).getDrawable());

		((EditText) feedback.findViewById(R.id.edit_content)).setText("记分时偶尔会卡住一下");
		feedback.findViewById(R.id.button_confirm).performClick();
		waitUntil(feedback::isFinishing);
		assertEquals("用户反馈提交成功", ShadowToast.getTextOfLatestToast());

		feedback.findViewById(R.id.title_tv_right).performClick();
		ActivityFeedbackList list = next(feedback, ActivityFeedbackList.class);
		ListView rows = (ListView) list.findViewById(R.id.list_main);
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		rows.performItemClick(null, 0, 0);
		ActivityFeedbackDetail detail = next(list, ActivityFeedbackDetail.class);
		assertEquals("记分时偶尔会卡住一下", text(detail, R.id.item_content));
		assertEquals(1, ActivityFeedbackDetail.feedbackItem.pic_url.size());
		// The picture is decoded halved three times, down to the last size of at least 70.
		ImageView shown = (ImageView) detail.findViewById(R.id.item_image1);
		// Waits for the width to move off 48. The 600-pixel picture halved three times gives 75.
		waitUntil(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() != 48);
		assertEquals(75, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void systemMessagesAreListedOpenTheirPageAndCanBeCleared() {
		new Player();
		ActivityMine mine = openMine();
		// saved as the chat events do when a system message arrives
		ChatMessageDao dao = new ChatMessageDao(mine);
		// The table is emptied first, so the single saved message is the only one listed.
		dao.deleteAllSystemMessage();
		SystemMessage message = new SystemMessage();
		message.setTitle("新活动上线");
		message.setTime("2026-01-02 10:00");
		message.setUrl(ApiConfig.apiHost + "/files/event-1.html");
		dao.saveMessage(message);
		mine.findViewById(R.id.title_iv_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_message).performClick();
		ActivitySystemMessage messages = next(mine, ActivitySystemMessage.class);
		ListView list = (ListView) messages.findViewById(R.id.list_main);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		next(messages, ActivityWeb.class);
		// Clicking the row passes the message's url to the web screen through ActivityWeb.url.
		assertEquals(ApiConfig.apiHost + "/files/event-1.html", ActivityWeb.url);

		messages.findViewById(R.id.title_tv_right).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the clear dialog empties both the list and the stored messages.
		waitUntil(() -> list.getAdapter().getCount() == 0);
		assertTrue(dao.getMessagesList().isEmpty());
	}

	@Test
	public void afterLogoutTheNextPlayerSeesTheirOwnCourses() {
		Player first = new Player();
		first.playRound(1, 1, 0, null);
		ActivityMine mine = openMine();
		average(mine);
		ActivityMine.mineView.findViewById(R.id.button_ground).performClick();
		// The first player opens the course list, which loads the spinner items for their round.
		next(mine, CustomSpinner.class);
		ActivitySetting settings = openSettings(mine);
		settings.findViewById(R.id.button_exit).performClick();
		AccountsTest.waitForStart(settings);

		Player second = new Player();
		second.playRound(2, 1, 0, null);
		mine = openMine();
		average(mine);
		ActivityMine.mineView.findViewById(R.id.button_ground).performClick();
		next(mine, CustomSpinner.class);
		// CustomSpinner.items is static. Index 1 must hold the second player's course, not an
		// entry left over from the first player's list.
		assertEquals("南山林间高尔夫俱乐部", CustomSpinner.items[1]);
	}
}
