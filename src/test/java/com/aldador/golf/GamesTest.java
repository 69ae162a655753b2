/*
 * Drives the game screens under Robolectric: the list, the course pickers, creating and modifying
 * a game, its detail with sign-up and the creator's controls, and the hand-over to the score
 * setting. The logged-in player acts through the activities. Each screen that opens another is
 * reached with next(), and back() delivers a finished child's result so the parent's result
 * handling runs. Other players act through api() with their own tokens. Outcomes are checked on
 * the rows the backend stored, where a player's status is 0 while pending, 1 once approved and 2
 * once refused. Tests construct the acting player last, because openCreate and createGame work as
 * whoever logged in last.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.MineTest.Player;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.ui.activity.ActivityModifyPrice;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.aldador.golf.ui.activity.ActivityMyGameAdd;
import com.aldador.golf.ui.activity.ActivityMyGameDetail;
import com.aldador.golf.ui.activity.ActivityMyGameList;
import com.aldador.golf.ui.activity.ActivityMyGameSearchGround;
import com.aldador.golf.ui.activity.ActivityMyGameSelectGround;
import com.aldador.golf.ui.activity.ActivityScoreSetting;
import com.aldador.golf.ui.activity.ActivityScoringSetHalfGround;

import com.alibaba.fastjson.JSONObject;

import common.net.api.NetManager;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.pinyin.SortModel;
import common.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Games: the list, course pickers, creating and modifying a game, its detail with sign-up and the
 * creator's controls, and the hand-over to the score setting. What other players did on their own
 * phones (their games, sign-ups, a review the test does not look at) is set up on the stand-in directly.
 */
public class GamesTest extends AppTestBase {

	/**
	 * Sends the call with this player's token, so the backend treats it as done by that player
	 * rather than by the logged-in app user.
	 */
	static JSONObject api(Player player, String method, String path, Object... keysAndValues) {
		return MineTest.api(player.token, method, path, keysAndValues);
	}

	/** A game by this player on the stand-in, starting in `days` days; its id. */
	static int game(Player creator, int course, int days, int visibility) {
		// The start time is in Unix seconds: the current millis divided by 1000, plus days times
		// 86400. The L suffix makes the product long, so three days adds 259200 seconds. The
		// visibility value is sent as given under "public".
		return api(creator, "POST", "/v1/game", "course_id", course, "start_time",
				System.currentTimeMillis() / 1000 + days * 86400L, "public", visibility).getIntValue("id");
	}

	static ActivityMyGameList openList() {
		// The list is reached as a user reaches it, through the game button on the circle screen.
		ActivityCircle circle = Robolectric.buildActivity(ActivityCircle.class).setup().get();
		circle.findViewById(R.id.circle_game).performClick();
		return next(circle, ActivityMyGameList.class);
	}

	static ListView games(Activity list) {
		return (ListView) list.findViewById(R.id.mygame_list);
	}

	static int rows(ListView list) {
		// Returns -1 while there is no adapter yet, so conditions such as rows == 0 don't hold
		// before data arrives. A ListView's adapter count includes its footers, so an adapter
		// count of 21 with one load-more footer gives 20.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	static String row(ListView list, int position, int id) {
		// Builds the row from the adapter with no recycled view, so any position can be read
		// whether or not it is laid out on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Hands the finished screen's result back to the screen that started it. */
	static void back(Activity parent, Activity child) {
		// Waits for the child to finish first; otherwise its result code and intent may not be set
		// yet.
		waitUntil(child::isFinishing);
		// The child's own intent is passed as the request it answers, so the parent's result
		// handling gets the result code and data the child set.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The create screen, once the own profile (its first player) of the player logged in last has arrived. */
	static ActivityMyGameAdd openCreate() {
		// Waits until the saved profile belongs to the player logged in last, so the create screen
		// is not built from a previous player's profile.
		waitUntil(() -> MyApplication.getInstance().getSavedUserInfo().getGolfUserId() == NetManager.userId);
		ActivityMyGameList list = openList();
		click(list, R.id.title_tv_right);
		return next(list, ActivityMyGameAdd.class);
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).isShown();
	}

	static void login(Player player) {
		AccountsTest.waitForStart(AccountsTest.login(player.phone, "abc123"));
	}

	/** Picks the nearest course with sub-courses A and B as its halves. */
	static void pickCourse(ActivityMyGameAdd add) {
		// The course picker, then the half picker it opens, each return a result. That is why
		// back() runs twice, innermost first.
		click(add, R.id.mygame_add_rl_club_name);
		ActivityMyGameSelectGround select = next(add, ActivityMyGameSelectGround.class);
		ListView courses = (ListView) select.findViewById(R.id.list_nearby);
		waitUntil(() -> rows(courses) > 0);
		// Takes the first nearby row, which is the nearest course.
		courses.performItemClick(null, 0, 0);
		ActivityScoringSetHalfGround half = next(select, ActivityScoringSetHalfGround.class);
		click(half, R.id.first_half_a);
		click(half, R.id.second_half_b);
		click(half, R.id.confirm);
		back(select, half);
		back(add, select);
	}

	/** Confirms the date-time picker that `row` opens, `years` years ahead of now; the time shown. */
	static String pickTime(ActivityMyGameAdd add, int row, int years) {
		click(add, row);
		Dialog picker = ShadowDialog.getLatestDialog();
		WheelView year = (WheelView) picker.findViewById(R.id.year);
		// Moves the year wheel ahead of its current item, so the picked time lies in the future;
		// with 1 it is a year after the wheel's starting year.
		year.setCurrentItem(year.getCurrentItem() + years);
		picker.findViewById(R.id.btn_datetime_sure).performClick();
		// Confirming must close the picker.
		assertFalse(picker.isShowing());
		// Reads the value field that belongs to the clicked row: the start-time field for the
		// start row, otherwise the sign-up deadline field.
		return ((TextView) add.findViewById(row == R.id.mygame_add_rl_start_time ? R.id.mygame_add_start_time
				: R.id.mygame_add_baoming_util_date)).getText().toString();
	}

	/** The grid cell's button: players first, then add, then delete. */
	static View cell(Activity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Builds the cell fresh from the adapter, as row() does, so positions past the players
		// (the add and delete buttons) can be clicked.
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.button_avatar);
	}

	static int cells(Activity activity) {
		return ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount();
	}

	/** The picker's time as the stand-in stored it, e.g. "2027-05-10 14:05" for "2027-05-10(周一) 14:05". */
	static String stored(long seconds) {
		// Converts seconds to millis and formats in the default time zone, which is the zone the
		// picker's text is shown in. Callers strip the bracketed weekday from the shown text
		// before comparing.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
	}

	/** The logged-in player's public game on the nearest course, a year ahead, made on the create screen; its id. */
	static int createGame() {
		// The game gets a course and a start time and nothing else, so its price stays unset and
		// its visibility is the screen's default.
		ActivityMyGameAdd add = openCreate();
		pickCourse(add);
		pickTime(add, R.id.mygame_add_rl_start_time, 1);
		click(add, R.id.mygame_add_confirm);
		// The create screen finishes only after the backend has accepted the game.
		waitUntil(add::isFinishing);
		// Uses the current session's token, so it lists the games of the player logged in last. In
		// every test that calls this, that player has no other game, so entry 0 is the new one.
		return MineTest.api(NetManager.accessToken, "GET", "/v1/games/my").getJSONArray("response_data").getJSONObject(0)
				.getIntValue("id");
	}

	static ActivityMyGameDetail openDetail(int id) {
		// The game id travels in the "KEY_game_detail_id" extra, the same extra the list puts on
		// the intent when a row is tapped.
		ActivityMyGameDetail detail = Robolectric.buildActivity(ActivityMyGameDetail.class,
				new Intent().putExtra("KEY_game_detail_id", id)).setup().get();
		// An empty course name means the detail has not loaded yet.
		waitUntil(() -> MineTest.text(detail, R.id.mygame_detail_tv_club_name).length() > 0);
		return detail;
	}

	/** Opens the detail's menu; the entries it shows. */
	static String menu(ActivityMyGameDetail detail) {
		click(detail, R.id.title_iv_right);
		// The menu is a popup window, not a dialog, so it is read from the application's latest
		// popup.
		ViewGroup items = (ViewGroup) popup();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < items.getChildCount(); i++) {
			// Hidden entries are skipped, so the string lists only what this viewer can choose.
			// For a pending player it is just "取消报名".
			if (items.getChildAt(i).getVisibility() == View.VISIBLE)
				shown.append(shown.length() == 0 ? "" : " ").append(((TextView) items.getChildAt(i)).getText());
		}
		return shown.toString();
	}

	static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Picks a menu entry and confirms its question. */
	static void choose(int item) {
		popup().findViewById(item).performClick();
		// Every menu action taken through this helper asks for confirmation first, and the
		// positive button sends it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> true);
	}

	/** The player's entry in the game as the stand-in stored it, or null. */
	static JSONObject player(int game, Player player) {
		// Searches the game row's players array by user id. The entry carries that player's
		// status.
		for (Object p : backend.row("game", game).getJSONArray("players")) {
			if (((JSONObject) p).getIntValue("user_id") == player.id)
				return (JSONObject) p;
		}
		// Null means the player is not in the game at all, which the tests use to check quitting,
		// removal and hand-over.
		return null;
	}

	static String nick(Player player) {
		// The nickname the tests expect: a fixed prefix plus the phone from index 7 on, which for
		// an 11-character phone is its last four characters.
		return "球友" + player.phone.substring(7);
	}

	@Test
	public void theListPagesAllGamesTheMineTabsFilterAndATapOpensTheDetail() {
		Player other = new Player();
		// The game "me" signs up for is public (1) and three days ahead.
		int joined = game(other, 2, 3, 1);
		// Twenty more games cycle through courses 1 to 4, enough to fill the first page of 20.
		for (int i = 0; i < 20; i++)
			game(other, 1 + i % 4, 5, 1);
		Player me = new Player();
		// "me" creates one game with visibility 3. It should be the only row left under "created
		// by me".
		int created = game(me, 3, 4, 3);
		api(me, "POST", "/v1/game/" + joined + "/enroll");
		// The count the API returns for offset 0 and limit 0 sets how many rows the second page
		// can bring.
		int visible = api(me, "GET", "/v1/games", "offset", 0, "limit", 0).getJSONArray("response_data").size();

		ActivityMyGameList list = openList();
		ListView games = games(list);
		// The first page holds 20 rows, followed by one load-more footer.
		waitUntil(() -> rows(games) == 20);
		assertEquals(1, games.getFooterViewsCount());
		// Position 20 is the footer (one past the 20 rows), and clicking it loads the next page.
		games.getAdapter().getView(20, null, games).performClick();
		// After the second page the list holds every visible game, capped at two pages of 20. The
		// footer stays only if 40 or more games could remain.
		waitUntil(() -> rows(games) == Math.min(visible, 40));
		assertEquals(visible >= 40 ? 1 : 0, games.getFooterViewsCount());

		// "mine": all my games, then the dropdown's "created by me"
		click(list, R.id.mygame_list_left_rl);
		// "Mine" holds two games: the created one and the joined one.
		waitUntil(() -> rows(games) == 2);
		assertEquals("我的全部球局", MineTest.text(list, R.id.mygame_list_left_btn_tv));
		// The joined game's row shows the pending sign-up, because "me" enrolled but was never
		// approved.
		assertEquals("报名审核中", row(games, 1, R.id.mygame_list_item_tv_baoming_status));
		// Clicking the mine tab again opens its dropdown. The "created by me" choice hides once it
		// is picked.
		click(list, R.id.mygame_list_left_rl);
		assertTrue(list.findViewById(R.id.mygame_list_choose_btn_mine).isShown());
		click(list, R.id.mygame_list_choose_btn_mine);
		waitUntil(() -> rows(games) == 1);
		assertEquals("我发起的球局", MineTest.text(list, R.id.mygame_list_left_btn_tv));
		assertFalse(list.findViewById(R.id.mygame_list_choose_btn_mine).isShown());
		// Only the game on course 3 remains.
		assertEquals("海湾高尔夫球场", row(games, 0, R.id.mygame_list_item_tv_club_name));

		games.performItemClick(null, 0, 0);
		ActivityMyGameDetail detail = next(list, ActivityMyGameDetail.class);
		// The tapped row's game id is what the detail receives.
		assertEquals(created, detail.getIntent().getIntExtra("KEY_game_detail_id", 0));
		waitUntil(() -> MineTest.text(detail, R.id.mygame_detail_tv_club_name).equals("海湾高尔夫球场"));

		click(list, R.id.mygame_list_all_btn);
		waitUntil(() -> rows(games) == 20);
		// Picking "all" returns to the first page and turns the all button's text white.
		assertEquals(list.getResources().getColor(R.color.white),
				((TextView) list.findViewById(R.id.mygame_list_all_btn)).getCurrentTextColor());
	}

	@Test
	public void aCourseIsPickedNearbyByCityOrBySearchThenItsHalves() {
		// A fresh player, the last one logged in, for openCreate to wait on.
		new Player();
		ActivityMyGameAdd add = openCreate();
		click(add, R.id.mygame_add_rl_club_name);
		ActivityMyGameSelectGround select = next(add, ActivityMyGameSelectGround.class);
		ListView courses = (ListView) select.findViewById(R.id.list_nearby);
		// All four courses are listed nearby, nearest first.
		waitUntil(() -> rows(courses) == 4);
		// nearest first
		assertEquals("北郊湖畔高尔夫球会", row(courses, 0, R.id.name));
		assertEquals("江畔高尔夫球会", row(courses, 1, R.id.name));
		assertEquals("海湾高尔夫球场", row(courses, 3, R.id.name));

		// the city tab: provinces by their pinyin, a province's cities, that city's courses; then another city
		click(select, R.id.button_city);
		ListView provinces = (ListView) select.findViewById(R.id.country_lvcountry);
		ListView cities = (ListView) select.findViewById(R.id.country_lvcountry_city);
		assertTrue(provinces.isShown());
		// Provinces are sorted by pinyin, not by their characters' code order.
		assertEquals("北京市 广东省 上海市", ((SortModel) provinces.getItemAtPosition(0)).getName() + " "
				+ ((SortModel) provinces.getItemAtPosition(1)).getName() + " " + ((SortModel) provinces.getItemAtPosition(2)).getName());
		// Picking a province swaps the province list for its cities. Picking a city then loads
		// that city's courses and closes the city layout.
		provinces.performItemClick(null, 2, 2);
		assertTrue(cities.isShown());
		assertFalse(provinces.isShown());
		cities.performItemClick(null, 0, 0);
		waitUntil(() -> rows(courses) == 1);
		assertEquals("江畔高尔夫球会", row(courses, 0, R.id.name));
		assertTrue(courses.isShown());
		assertFalse(shown(select, R.id.layout_city));
		click(select, R.id.button_city);
		assertTrue(provinces.isShown());
		provinces.performItemClick(null, 1, 1);
		assertEquals("深圳", row(cities, 1, R.id.tv_title));
		cities.performItemClick(null, 1, 1);
		// The list changes only when the new city's courses arrive, so the wait is on the first
		// row's name.
		waitUntil(() -> row(courses, 0, R.id.name).equals("海湾高尔夫球场"));
		courses.performItemClick(null, 0, 0);

		// its two sub-courses, one for each half
		ActivityScoringSetHalfGround half = next(select, ActivityScoringSetHalfGround.class);
		assertEquals("海湾高尔夫球场", MineTest.text(half, R.id.ground_name));
		assertTrue(shown(half, R.id.second_half_b));
		assertFalse(shown(half, R.id.first_half_c));
		click(half, R.id.confirm);
		// Confirming without both halves shows a hint and keeps the screen open.
		assertEquals("请选择半场", ShadowToast.getTextOfLatestToast());
		assertFalse(half.isFinishing());
		click(half, R.id.first_half_a);
		// Second-half A, then B: the later choice replaces the earlier one, so the result carries
		// out 1 and in 2.
		click(half, R.id.second_half_a);
		click(half, R.id.second_half_b);
		click(half, R.id.confirm);
		back(select, half);
		back(add, select);
		Intent picked = shadowOf(select).getResultIntent();
		// 5896 is the result code the course picker hands back to the create screen along with the
		// course and halves.
		assertEquals(5896, shadowOf(select).getResultCode());
		assertEquals(3, picked.getIntExtra("course_id", 0));
		assertEquals(1, picked.getIntExtra("out_course_type", 0));
		assertEquals(2, picked.getIntExtra("in_course_type", 0));
		assertEquals("海湾高尔夫球场", MineTest.text(add, R.id.mygame_add_club_name_value));

		// the search: typing lists the courses whose name has the words
		click(add, R.id.mygame_add_rl_club_name);
		select = next(add, ActivityMyGameSelectGround.class);
		click(select, R.id.button_city);
		click(select, R.id.layout_input);
		ActivityMyGameSearchGround search = next(select, ActivityMyGameSearchGround.class);
		EditText words = (EditText) search.findViewById(R.id.edit_search);
		ListView found = (ListView) search.findViewById(R.id.list_nearby);
		assertFalse(shown(search, R.id.view_none));
		words.setText("沙漠");
		// A word matching no course hides the result list and shows the empty view.
		waitUntil(() -> !found.isShown());
		assertTrue(shown(search, R.id.view_none));
		words.setText("南山");
		waitUntil(() -> rows(found) == 1);
		assertFalse(shown(search, R.id.view_none));
		found.performItemClick(null, 0, 0);
		back(select, search);
		// The search result goes back to the course picker, which then opens the half picker for
		// that course.
		half = next(select, ActivityScoringSetHalfGround.class);
		// This course has sub-course C but no D.
		assertTrue(shown(half, R.id.second_half_c));
		assertFalse(shown(half, R.id.second_half_d));
		click(half, R.id.first_half_c);
		click(half, R.id.confirm);
		back(select, half);
		back(add, select);
		assertEquals(2, shadowOf(select).getResultIntent().getIntExtra("course_id", 0));
		assertEquals("南山林间高尔夫俱乐部", MineTest.text(add, R.id.mygame_add_club_name_value));

		// the next picker's city tab shows the provinces again, though the last one was left there
		click(add, R.id.mygame_add_rl_club_name);
		ActivityMyGameSelectGround again = next(add, ActivityMyGameSelectGround.class);
		click(again, R.id.button_city);
		assertTrue(shown(again, R.id.country_lvcountry));
	}

	@Test
	public void aGameIsCreatedWithItsCourseTimesVisibilityPriceAndAFriendAndListedAfterARefresh() {
		Player friend = new Player();
		Player me = new Player();
		// Befriending makes the friend the single entry in the contact picker below.
		me.befriend(friend);
		login(me);
		ActivityMyGameList list = openList();
		ListView games = games(list);
		click(list, R.id.mygame_list_left_rl);
		// The mine tab is empty before creating, so the later refresh proves the new game was
		// fetched.
		waitUntil(() -> rows(games) == 0);
		waitUntil(() -> MyApplication.getInstance().getSavedUserInfo().getGolfUserId() == me.id);
		click(list, R.id.title_tv_right);
		ActivityMyGameAdd add = next(list, ActivityMyGameAdd.class);
		// Three cells: the creator, the add button and the delete button.
		assertEquals(3, cells(add));

		pickCourse(add);
		// The start is two years ahead and the deadline one year ahead.
		String start = pickTime(add, R.id.mygame_add_rl_start_time, 2);
		String deadline = pickTime(add, R.id.mygame_add_rl_baoming_util_date, 1);
		click(add, R.id.mygame_add_rl_is_public);
		// The half-public choice is stored as public_type 2.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.public_half).performClick();
		assertEquals("半公开:(仅好友可见)", MineTest.text(add, R.id.mygame_add_is_public));

		click(add, R.id.mygame_add_rl_price);
		ActivityModifyPrice price = next(add, ActivityModifyPrice.class);
		((EditText) price.findViewById(R.id.modify_price_et)).setText("200");
		click(price, R.id.title_tv_right);
		back(add, price);
		assertEquals("200元", MineTest.text(add, R.id.mygame_add_et_average_price));

		cell(add, 1).performClick();
		LocalContactsPickActivity pick = next(add, LocalContactsPickActivity.class);
		ListView friends = (ListView) pick.findViewById(R.id.contacts_pick_list);
		assertEquals(1, friends.getAdapter().getCount());
		friends.performItemClick(null, 0, 0);
		click(pick, R.id.title_tv_right);
		back(add, pick);
		// Adding the friend makes a fourth cell.
		assertEquals(4, cells(add));

		click(add, R.id.mygame_add_confirm);
		waitUntil(add::isFinishing);
		assertEquals("创建球局成功", ShadowToast.getTextOfLatestToast());
		// 8899 is the result code the create screen finishes with after a successful create.
		assertEquals(8899, shadowOf(add).getResultCode());
		int id = api(me, "GET", "/v1/games/my").getJSONArray("response_data").getJSONObject(0).getIntValue("id");
		JSONObject game = backend.row("game", id);
		assertEquals(1, game.getIntValue("course_id"));
		assertEquals(1, game.getIntValue("out_course_type"));
		assertEquals(2, game.getIntValue("in_course_type"));
		assertEquals(200, game.getIntValue("price"));
		assertEquals(2, game.getIntValue("public_type"));
		// The shown time has a bracketed weekday that stored() never writes, so it is stripped
		// before comparing.
		assertEquals(start.replaceAll("\\(.*\\)", ""), stored(game.getLongValue("start")));
		assertEquals(deadline.replaceAll("\\(.*\\)", ""), stored(game.getLongValue("end")));
		assertEquals(2, game.getJSONArray("players").size());
		// The creator comes first in the players array, and the added friend second.
		assertEquals(friend.id, game.getJSONArray("players").getJSONObject(1).getIntValue("user_id"));

		// the list shows it once pulled down
		back(list, add);
		// The list shows the new game only after a pull-down refresh.
		list.onRefresh();
		waitUntil(() -> rows(games) == 1);
		assertEquals("北郊湖畔高尔夫球会", row(games, 0, R.id.mygame_list_item_tv_club_name));
	}

	@Test
	public void aMissingCourseTimeOrPriceShowsItsHintAndSendsNothing() {
		Player friend = new Player();
		Player me = new Player();
		me.befriend(friend);
		login(me);
		ActivityMyGameAdd add = openCreate();
		// Checks run in order: the course first, then the start time. Each failure shows one hint
		// and sends nothing.
		click(add, R.id.mygame_add_confirm);
		assertEquals("请选择球场", ShadowToast.getTextOfLatestToast());
		pickCourse(add);
		click(add, R.id.mygame_add_confirm);
		assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

		click(add, R.id.mygame_add_rl_price);
		ActivityModifyPrice price = next(add, ActivityModifyPrice.class);
		click(price, R.id.title_tv_right);
		// An empty amount and a decimal amount each show their own hint, and the price screen
		// stays open; only whole numbers pass, as "200" and "300" elsewhere show.
		assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
		((EditText) price.findViewById(R.id.modify_price_et)).setText("12.5");
		click(price, R.id.title_tv_right);
		assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(price.isFinishing());

		// a picked friend can be taken off again, but not myself
		cell(add, 1).performClick();
		LocalContactsPickActivity pick = next(add, LocalContactsPickActivity.class);
		((ListView) pick.findViewById(R.id.contacts_pick_list)).performItemClick(null, 0, 0);
		click(pick, R.id.title_tv_right);
		back(add, pick);
		// With the friend added, cell 3 is the delete button, which puts the grid into delete
		// mode. Tapping cell 0, the creator, is then refused.
		cell(add, 3).performClick();
		cell(add, 0).performClick();
		assertEquals("不能删除自己！", ShadowToast.getTextOfLatestToast());
		// Tapping the friend's cell in delete mode removes it, leaving three cells.
		cell(add, 1).performClick();
		assertEquals(3, cells(add));

		waitUntil(() -> true);
		assertFalse(add.isFinishing());
		// No game reached the backend.
		assertEquals(0, api(me, "GET", "/v1/games/my").getJSONArray("response_data").size());
	}

	@Test
	public void aPlayerSignsUpIsApprovedByTheCreatorAndQuits() {
		Player player = new Player();
		// The creator is made last so that createGame runs as the creator.
		Player creator = new Player();
		int id = createGame();
		login(player);
		ActivityMyGameDetail detail = openDetail(id);
		// not signed up: the sign-up button alone, no menu
		assertTrue(shown(detail, R.id.mygame_baoming));
		assertFalse(shown(detail, R.id.mygame_chat_and_score_ll));
		// A player who has not signed up sees no menu button.
		assertFalse(shown(detail, R.id.title_iv_right));
		click(detail, R.id.mygame_baoming);
		// Signing up leaves the player pending, status 0. The group chat stays hidden until
		// approval.
		waitUntil(() -> MineTest.text(detail, R.id.mygame_score).equals("已报名（审核中）"));
		assertEquals("报名球局成功", ShadowToast.getTextOfLatestToast());
		assertFalse(shown(detail, R.id.mygame_group_chat));
		assertFalse(shown(detail, R.id.rl_group));
		assertEquals(0, player(id, player).getIntValue("status"));
		assertEquals("取消报名", menu(detail));

		login(creator);
		ActivityMyGameDetail review = openDetail(id);
		GridView pending = (GridView) review.findViewById(R.id.gridview_baoming);
		assertTrue(pending.isShown());
		View row = pending.getAdapter().getView(0, null, pending);
		assertEquals(nick(player), ((TextView) row.findViewById(R.id.person_item_name)).getText().toString());
		// The creator approves from the pending grid. The grid then hides, and the count of
		// signed-up players rises to two.
		row.findViewById(R.id.person_item_tongguo).performClick();
		waitUntil(() -> !pending.isShown());
		assertEquals("通过报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, player(id, player).getIntValue("status"));
		assertEquals("已报名(2)", MineTest.text(review, R.id.mygame_detail_tv_baomingrenshu2));

		login(player);
		ActivityMyGameDetail in = openDetail(id);
		assertEquals("报名成功", MineTest.text(in, R.id.mygame_score));
		click(in, R.id.mygame_group_chat);
		Intent chat = AccountsTest.waitForStart(in);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The group chat id is "game" followed by the game id.
		assertEquals("game" + id, chat.getStringExtra("groupId"));
		menu(in);
		// Quitting removes the player's entry entirely, not just its status, and brings the
		// sign-up button back.
		choose(R.id.detail_menu_exit_baoming);
		waitUntil(() -> shown(in, R.id.mygame_baoming));
		assertEquals("退出报名成功", ShadowToast.getTextOfLatestToast());
		assertNull(player(id, player));
	}

	@Test
	public void aRefusedPlayerAndOneTooLateSeeTheGameAfterTheCreatorClosesSignUp() {
		Player refused = new Player();
		Player late = new Player();
		Player waiting = new Player();
		Player creator = new Player();
		int id = createGame();
		api(refused, "POST", "/v1/game/" + id + "/enroll");
		ActivityMyGameDetail detail = openDetail(id);
		GridView pending = (GridView) detail.findViewById(R.id.gridview_baoming);
		// person_item_delete refuses the pending player, setting status 2.
		pending.getAdapter().getView(0, null, pending).findViewById(R.id.person_item_delete).performClick();
		waitUntil(() -> !pending.isShown());
		assertEquals("拒绝报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, player(id, refused).getIntValue("status"));
		api(waiting, "POST", "/v1/game/" + id + "/enroll");

		// The creator's menu while sign-up is open. Closing sign-up sets the game status to 2 and
		// swaps "close" for "open" in the menu.
		assertEquals("修改球局 关闭报名 取消球局 取消报名", menu(detail));
		choose(R.id.detail_menu_close_baoming);
		waitUntil(() -> MineTest.text(detail, R.id.mygame_detail_tv_lable).equals("已结束报名的球局"));
		assertEquals("关闭报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, backend.row("game", id).getIntValue("status"));
		assertEquals("修改球局 取消球局 开启报名 退出球局", menu(detail));

		login(refused);
		ActivityMyGameDetail mine = openDetail(id);
		// A refused player still sees the game with a refused label, and can only withdraw.
		assertEquals("已报名（审核未通过）", MineTest.text(mine, R.id.mygame_score));
		assertFalse(shown(mine, R.id.mygame_group_chat));
		assertEquals("取消报名", menu(mine));

		login(waiting);
		assertEquals("已报名（审核中）", MineTest.text(openDetail(id), R.id.mygame_score));

		login(late);
		ActivityMyGameDetail closed = openDetail(id);
		// A player who never signed up sees the closed label in place of the sign-up button, and
		// has no menu.
		assertEquals("已结束报名", MineTest.text(closed, R.id.mygame_detail_btn_baoming));
		assertFalse(shown(closed, R.id.mygame_baoming));
		assertFalse(shown(closed, R.id.mygame_chat_and_score_ll));
		assertFalse(shown(closed, R.id.title_iv_right));

		login(creator);
		ActivityMyGameDetail reopen = openDetail(id);
		menu(reopen);
		// Reopening sets the game status back to 1.
		choose(R.id.detail_menu_open_baoming);
		waitUntil(() -> MineTest.text(reopen, R.id.mygame_detail_tv_lable).equals("正在报名的球局"));
		assertEquals("开启报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, backend.row("game", id).getIntValue("status"));
	}

	@Test
	public void theCreatorModifiesTheGameAndItsPlayersThenCancelsIt() {
		Player friend = new Player();
		Player creator = new Player();
		creator.befriend(friend);
		login(creator);
		int id = createGame();
		ActivityMyGameDetail detail = openDetail(id);
		menu(detail);
		popup().findViewById(R.id.detail_menu_modify).performClick();
		// Modify reuses the create screen, filled from the game under a different title.
		ActivityMyGameAdd modify = next(detail, ActivityMyGameAdd.class);
		assertEquals("修改球局", MineTest.text(modify, R.id.title_name));
		assertEquals("北郊湖畔高尔夫球会", MineTest.text(modify, R.id.mygame_add_club_name_value));

		// players are added and taken off at once
		cell(modify, 1).performClick();
		LocalContactsPickActivity pick = next(modify, LocalContactsPickActivity.class);
		((ListView) pick.findViewById(R.id.contacts_pick_list)).performItemClick(null, 0, 0);
		click(pick, R.id.title_tv_right);
		back(modify, pick);
		// In modify mode, adding a player is sent to the backend at once, and the friend is stored
		// as approved (1) before confirm is pressed.
		waitUntil(() -> cells(modify) == 4);
		assertEquals("添加球局人员成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, player(id, friend).getIntValue("status"));
		cell(modify, 3).performClick();
		cell(modify, 1).performClick();
		// Removing the friend is likewise sent at once, which deletes their entry.
		waitUntil(() -> cells(modify) == 3);
		assertEquals("删除球局人员成功", ShadowToast.getTextOfLatestToast());
		assertNull(player(id, friend));

		click(modify, R.id.mygame_add_rl_price);
		ActivityModifyPrice price = next(modify, ActivityModifyPrice.class);
		EditText amount = (EditText) price.findViewById(R.id.modify_price_et);
		// createGame never set a price, so the price screen starts at "0".
		assertEquals("0", amount.getText().toString());
		amount.setText("300");
		click(price, R.id.title_tv_right);
		back(modify, price);
		click(modify, R.id.mygame_add_confirm);
		waitUntil(modify::isFinishing);
		assertEquals("修改球局成功", ShadowToast.getTextOfLatestToast());
		assertEquals(300, backend.row("game", id).getIntValue("price"));
		back(detail, modify);
		// The detail shows the new price only after the modify screen's result has been delivered
		// to it.
		waitUntil(() -> MineTest.text(detail, R.id.mygame_detail_average_price).equals("人均价格：300元"));

		menu(detail);
		choose(R.id.detail_menu_cancel_game);
		waitUntil(detail::isFinishing);
		assertEquals("取消球局成功", ShadowToast.getTextOfLatestToast());
		// Cancelling deletes the game row and closes the detail.
		assertNull(backend.row("game", id));
	}

	@Test
	public void aCreatorLeavingHandsTheGameToAnotherPlayer() {
		Player next = new Player();
		Player creator = new Player();
		int id = createGame();
		api(next, "POST", "/v1/game/" + id + "/enroll");
		// The creator approves next directly through the API, so there is one approved player
		// other than the creator.
		api(creator, "POST", "/v1/game/" + id + "/user/review", "user", next.id, "status", 1);
		ActivityMyGameDetail detail = openDetail(id);
		menu(detail);
		choose(R.id.detail_menu_exit_baoming);
		// When the creator quits a game that has other approved players, a hand-over dialog lists
		// them as candidates.
		AlertDialog handOver = ShadowAlertDialog.getLatestAlertDialog();
		GridView candidates = (GridView) handOver.findViewById(R.id.gridview);
		assertEquals(1, candidates.getAdapter().getCount());
		handOver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> shown(detail, R.id.mygame_baoming));
		assertEquals("退出报名成功", ShadowToast.getTextOfLatestToast());
		// The candidate becomes the creator, and the old creator's entry is removed.
		assertEquals(next.id, backend.row("game", id).getIntValue("create_uid"));
		assertNull(player(id, creator));
		assertEquals("发起人:" + nick(next), MineTest.text(detail, R.id.mygame_detail_tv_faqiren));
	}

	@Test
	public void scoringFromAGameHandsItsCourseHalvesAndPlayersInToTheScoreSetting() {
		Player in = new Player();
		Player waiting = new Player();
		Player creator = new Player();
		int id = createGame();
		api(in, "POST", "/v1/game/" + id + "/enroll");
		api(creator, "POST", "/v1/game/" + id + "/user/review", "user", in.id, "status", 1);
		// The waiting player is pending (status 0) and must not reach the score setting.
		api(waiting, "POST", "/v1/game/" + id + "/enroll");
		ActivityMyGameDetail detail = openDetail(id);
		click(detail, R.id.mygame_score);
		ActivityScoreSetting setting = next(detail, ActivityScoreSetting.class);
		// Going to scoring finishes the detail screen.
		assertTrue(detail.isFinishing());
		assertEquals("北郊湖畔高尔夫球会", MineTest.text(setting, R.id.mygame_add_club_name_value));
		// The detail's start time is the setting's start time with a label in front.
		assertEquals(MineTest.text(detail, R.id.mygame_detail_tv_start_time), "开球时间：" + MineTest.text(setting, R.id.mygame_add_start_time));
		assertEquals(1, setting.getIntent().getIntExtra("out_course_type", 0));
		assertEquals(2, setting.getIntent().getIntExtra("in_course_type", 0));
		assertEquals("1,2,3,4", ((CourseDetail) setting.getIntent().getSerializableExtra("groundDetail")).tplatform);
		GridView players = (GridView) setting.findViewById(R.id.gridview);
		// Four cells: the creator and the approved player, then the add and delete buttons. The
		// waiting player is left out.
		assertEquals(4, players.getAdapter().getCount());
		assertEquals(nick(creator) + " " + nick(in), ((TextView) players.getAdapter().getView(0, null, players).findViewById(R.id.tv_name))
				.getText() + " " + ((TextView) players.getAdapter().getView(1, null, players).findViewById(R.id.tv_name)).getText());
	}
}
