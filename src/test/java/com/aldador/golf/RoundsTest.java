/*
 * Drives the score-keeping screens under Robolectric and checks both what they show and what rows
 * backend.row holds after the app's requests. Static helpers create rounds and plays directly
 * through MineTest.api, open activities, and click through pickers and dialogs. Each picker's
 * result is passed back to its opener with answer. Order matters: a screen opened for a result
 * must be confirmed, which finishes it, before its result is delivered, and only then is the
 * opener read again. Lists and labels are read only after waitUntil sees the expected content.
 */
package com.aldador.golf;

import static com.aldador.golf.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.aldador.golf.MineTest.Player;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;
import com.aldador.golf.ui.activity.ActivityMyGameDetail;
import com.aldador.golf.ui.activity.ActivityMyGameSelectGround;
import com.aldador.golf.ui.activity.ActivityScoreCreateWanfa;
import com.aldador.golf.ui.activity.ActivityScoreDetail;
import com.aldador.golf.ui.activity.ActivityScoreList;
import com.aldador.golf.ui.activity.ActivityScoreSetting;
import com.aldador.golf.ui.activity.ActivityScoreShengfuTongjiPicker;
import com.aldador.golf.ui.activity.ActivityScoreWanfaPicker;
import com.aldador.golf.ui.activity.ActivityScoring;
import com.aldador.golf.ui.activity.ActivityScoring1vsN;
import com.aldador.golf.ui.activity.ActivityScoringSetHalfGround;
import com.aldador.golf.ui.activity.mine.ActivityFriendsList;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.ui.activity.mine.friend.VersusView;

import com.alibaba.fastjson.JSONObject;

import common.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Rounds: the score list, a round's detail with its plays, setting up a round and adding a play.
 * Rounds that scoring (another area) would have played and finished are set up on the stand-in.
 */
public class RoundsTest extends AppTestBase {

	/** A round on the course with the owner and the others; returns its id. */
	static int round(Player owner, int course, Player... others) {
		// Builds the comma-separated id list of the other players only; the owner is identified by
		// the token that makes the call. Ids 7 and 9 give "7,9", and with no others the list stays
		// empty.
		StringBuilder ids = new StringBuilder();
		for (Player p : others)
			ids.append(ids.length() == 0 ? "" : ",").append(p.id);
		// Course halves and tplatform are fixed at 1, 2 and 3. The setting test expects these same
		// three values on a round built through the screens.
		return MineTest.api(owner.token, "POST", "/v1/super_scorecard", "course_id", course, "user_id_list", ids,
				"out_course_type", 1, "in_course_type", 2, "tplatform", 3).getIntValue("super_scorecard_id");
	}

	/** A play of the given type on the round, with all its players; returns its id. */
	static int play(Player owner, int round, int rule) {
		// member_list carries just the owner's id. Even so, the detail test finds the round's
		// friend among this play's members once the owner leaves, so the round's players end up on
		// the play. play_rules selects the play type, and its value decides which scoring screen a
		// detail row opens.
		return MineTest.api(owner.token, "POST", "/v1/scorecard", "super_scorecard_id", round, "play_rules", rule,
				"score_rules", 1, "member_list", owner.id).getIntValue("scorecard_id");
	}

	/**
	 * Blocks until the adapter exists and reports exactly count rows, so callers can click or read
	 * rows without racing the load. A different row count never satisfies the wait, so the count
	 * also works as an assertion.
	 */
	static ListView list(Activity activity, int id, int count) {
		ListView list = (ListView) activity.findViewById(id);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	/** The list's row as the user sees it. */
	static View row(ListView list, int position) {
		// Passes no convertView, so each call inflates a new view bound to that position. Clicks
		// on it run whatever listeners the adapter attaches, which the detail test relies on.
		return list.getAdapter().getView(position, null, list);
	}

	/** Hands the result of a screen opened for a result back to the screen that opened it. */
	static void answer(Activity caller, Activity screen) {
		// The screen must already have called finish, because only then are its result code and
		// intent final. Robolectric matches the delivery to the request that opened the screen by
		// that screen's intent.
		assertTrue(screen.isFinishing());
		shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** Picks a play type on the play picker of the setting or add-a-play screen. */
	static void pickPlay(Activity screen, int option) {
		screen.findViewById(R.id.rl_wanfa).performClick();
		ActivityScoreWanfaPicker picker = next(screen, ActivityScoreWanfaPicker.class);
		// Selecting the option alone returns nothing; the confirm click below finishes the picker,
		// which answer requires.
		picker.findViewById(option).performClick();
		picker.findViewById(R.id.mygame_score).performClick();
		answer(screen, picker);
	}

	static ActivityScoreShengfuTongjiPicker openWinRules(Activity screen) {
		// Callers still have to confirm the returned picker and answer it themselves.
		screen.findViewById(R.id.rl_shengfu_total).performClick();
		return next(screen, ActivityScoreShengfuTongjiPicker.class);
	}

	/** The dialog's view with this id, e.g. an option or a wheel. */
	static View dialog(int id) {
		// Only the most recently shown alert dialog is searched, so the dialog must be opened just
		// before its views are read.
		return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
	}

	/** The last registered player, logged in again through the login screen so their friends sync. */
	static Player relogin(Player me, Player... friends) {
		// Friendships are made before logging in so the sync that runs at login already includes
		// them.
		for (Player f : friends)
			me.befriend(f);
		AccountsTest.waitForStart(AccountsTest.login(me.phone, "abc123"));
		// Waits for the contact list to hold four entries more than the friends passed, e.g. five
		// for one friend.
		waitUntil(() -> MyApplication.getInstance().getContactList().size() == 4 + friends.length);
		return me;
	}

	/** On the setting: the nearest course with its front nine A and back nine B (the games' course picker), white tee. */
	static void pickCourseAndTee(ActivityScoreSetting setting) {
		setting.findViewById(R.id.mygame_add_rl_club_name).performClick();
		ActivityMyGameSelectGround courses = next(setting, ActivityMyGameSelectGround.class);
		// The nearby list must hold four courses; the first is clicked.
		list(courses, R.id.list_nearby, 4).performItemClick(null, 0, 0);
		ActivityScoringSetHalfGround halves = next(courses, ActivityScoringSetHalfGround.class);
		halves.findViewById(R.id.first_half_a).performClick();
		halves.findViewById(R.id.second_half_b).performClick();
		halves.findViewById(R.id.confirm).performClick();
		// The halves result reaches the course picker first, which then finishes with its own
		// result; only after that is the setting answered. Reversing the two calls would fail the
		// isFinishing check inside answer.
		answer(courses, halves);
		answer(setting, courses);
		pickTee(setting);
	}

	/** The white tee; the dialog offers only the course's tees. */
	static void pickTee(ActivityScoreSetting setting) {
		setting.findViewById(R.id.choose_t_tai).performClick();
		// A hidden black tee shows the dialog is limited to the picked course's tees.
		assertEquals(View.GONE, dialog(R.id.black_t).getVisibility());
		dialog(R.id.white_t).performClick();
	}

	static String nick(Player p) {
		// Takes the phone from its eighth character on; for an 11-character phone that is the last
		// four characters.
		return "球友" + p.phone.substring(7);
	}

	/** The names in the setting's player grid (the last two cells are add and delete). */
	static String players(ActivityScoreSetting setting) {
		GridView grid = (GridView) setting.findViewById(R.id.gridview);
		StringBuilder names = new StringBuilder();
		// Stops two cells short of the end so the add and delete cells are left out; names are
		// joined with commas in grid order.
		for (int i = 0; i < grid.getAdapter().getCount() - 2; i++)
			names.append(i == 0 ? "" : ",").append(text(grid.getAdapter().getView(i, null, grid), R.id.tv_name));
		return names.toString();
	}

	static ActivityScoreDetail openRound(int round) {
		// The extra is named scorecard_id but carries the round id. The wait below treats a filled
		// player-count label as the round having loaded.
		Intent intent = new Intent().putExtra("scorecard_id", round);
		ActivityScoreDetail detail = Robolectric.buildActivity(ActivityScoreDetail.class, intent).setup().get();
		waitUntil(() -> text(detail, R.id.joiner_counts).length() > 0);
		return detail;
	}

	/** Turns the dialog's wheel to the index, if the rule shows it. */
	static void turn(int wheel, int index) {
		// Wheels hidden for the chosen rule are left alone, so the same pair of calls works for
		// every rule.
		if (dialog(wheel).getVisibility() == View.VISIBLE)
			((WheelView) dialog(wheel)).setCurrentItem(index);
	}

	@Test
	public void scoreListSplitsRoundsInProgressAndFinishedAndOpensDetailAndSetting() {
		Player me = new Player();
		int finished = round(me, 2);
		// The play is finished through the API, which is what places its round in the finished
		// list rather than the in-progress one.
		MineTest.api(me.token, "POST", "/v1/scorecard/" + play(me, finished, 12) + "/finish");
		int playing = round(me, 1);
		play(me, playing, 12);

		ActivityScoreList scores = Robolectric.buildActivity(ActivityScoreList.class).setup().get();
		// Each list must show exactly one round: course 1's round is in progress and course 2's is
		// finished.
		ListView inProgress = list(scores, R.id.list_scoring, 1);
		ListView done = list(scores, R.id.list_score_finished, 1);
		assertEquals("北郊湖畔高尔夫球会", text(row(inProgress, 0), R.id.name));
		assertEquals("南山林间高尔夫俱乐部", text(row(done, 0), R.id.name));

		inProgress.performItemClick(null, 0, 0);
		// Every click must start the detail screen with that row's round id.
		assertEquals(playing, next(scores, ActivityScoreDetail.class).getIntent().getIntExtra("scorecard_id", -1));
		done.performItemClick(null, 0, 0);
		assertEquals(finished, next(scores, ActivityScoreDetail.class).getIntent().getIntExtra("scorecard_id", -1));
		// The title bar's right button opens the setting screen for a new round.
		scores.findViewById(R.id.title_tv_right).performClick();
		next(scores, ActivityScoreSetting.class);
	}

	@Test
	public void roundDetailShowsThePlaysOpensEachOnItsScoringScreenAndLongPressDeletes() {
		Player friend = new Player();
		Player me = new Player();
		int round = round(me, 1, friend);
		// Play types 1 and 9 are used because they open different scoring screens, as the two row
		// clicks below check.
		int stroke = play(me, round, 1);
		int oneVsN = play(me, round, 9);

		ActivityScoreDetail detail = openRound(round);
		ListView plays = list(detail, R.id.list_view_for_scrollview, 2);
		assertEquals("北郊湖畔高尔夫球会", text(detail, R.id.ground_name));
		assertEquals("比赛人数：2人", text(detail, R.id.joiner_counts));
		assertEquals("玩法:比杆赛", text(row(plays, 0), R.id.name));
		assertEquals("进行中", text(row(plays, 0), R.id.status));
		assertEquals("玩法:1vsn比杆", text(row(plays, 1), R.id.name));

		row(plays, 0).performClick();
		// waitForStart returns the intent the row click started; the class name and id tell which
		// play was opened.
		Intent scoring = AccountsTest.waitForStart(detail);
		assertEquals(ActivityScoring.class.getName(), scoring.getComponent().getClassName());
		assertEquals(stroke, scoring.getIntExtra("scorecard_id", -1));
		row(plays, 1).performClick();
		scoring = AccountsTest.waitForStart(detail);
		assertEquals(ActivityScoring1vsN.class.getName(), scoring.getComponent().getClassName());
		assertEquals(oneVsN, scoring.getIntExtra("scorecard_id", -1));

		assertTrue(row(plays, 0).performLongClick());
		// Confirming the long-press dialog removes the play from the list, which drops to the
		// single remaining row.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView left = list(detail, R.id.list_view_for_scrollview, 1);
		assertEquals("玩法:1vsn比杆", text(row(left, 0), R.id.name));
		// leaving the play: the friend keeps it
		assertEquals(1, backend.row("scorecard", stroke).getJSONArray("_members").size());
		assertEquals(friend.id, backend.row("scorecard", stroke).getJSONArray("_members").getJSONObject(0).getIntValue("user_id"));
		// Both earlier starts were consumed, so this checks that deleting opened no screen.
		assertNull(shadowOf(detail).getNextStartedActivity());

		detail.findViewById(R.id.mygame_score).performClick();
		ActivityScoreCreateWanfa add = next(detail, ActivityScoreCreateWanfa.class);
		// The add-a-play screen must receive the round id under super_scorecard_id.
		assertEquals(round, add.getIntent().getIntExtra("super_scorecard_id", -1));
	}

	@Test
	public void settingUpARoundStoresItAndItsPlayAndOpensScoring() {
		Player friend = new Player();
		// relogin puts the friend into the contact list, which the contact picker later needs.
		Player me = relogin(new Player(), friend);
		ActivityScoreList scores = Robolectric.buildActivity(ActivityScoreList.class).setup().get();
		scores.findViewById(R.id.title_tv_right).performClick();
		ActivityScoreSetting setting = next(scores, ActivityScoreSetting.class);

		pickCourseAndTee(setting);
		assertEquals("北郊湖畔高尔夫球会", text(setting, R.id.mygame_add_club_name_value));
		assertEquals("白T", text(setting, R.id.choose_t_tai));
		setting.findViewById(R.id.mygame_add_rl_start_time).performClick();
		int[] wheels = { R.id.year, R.id.month, R.id.day, R.id.hour, R.id.mins };
		// Wheel indexes, not values: the year wheel is offset from 2015, so 2030-2015 selects
		// 2030. Month index 5 is June, day 9 is the 10th, hour 9 and minute 5 give 09:05, as the
		// label below confirms.
		int[] items = { 2030 - 2015, 5, 9, 9, 5 };
		for (int i = 0; i < wheels.length; i++)
			((WheelView) ShadowDialog.getLatestDialog().findViewById(wheels[i])).setCurrentItem(items[i]);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_datetime_sure).performClick();
		assertEquals("2030-06-10(周一) 09:05", text(setting, R.id.mygame_add_start_time));

		pickPlay(setting, R.id.wanfa_bidong);
		// Picking this play type sets the player count shown on the setting to 2.
		assertEquals("2", text(setting, R.id.tv_players_count));
		ActivityScoreShengfuTongjiPicker rules = openWinRules(setting);
		rules.findViewById(R.id.shengfu_dingping_all).performClick();
		rules.findViewById(R.id.mygame_score).performClick();
		answer(setting, rules);
		setting.findViewById(R.id.rl_play_rule).performClick();
		dialog(R.id.rule_small_liumang).performClick();
		setting.findViewById(R.id.rl_beilv).performClick();
		dialog(R.id.beilv_not_none).performClick();
		assertEquals("小流氓", text(setting, R.id.tv_play_rule));

		GridView grid = (GridView) setting.findViewById(R.id.gridview);
		// With only the owner in the grid, position 1 is the first of the two trailing cells, the
		// add cell, which opens the contact picker.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.button_avatar).performClick();
		LocalContactsPickActivity pick = next(setting, LocalContactsPickActivity.class);
		list(pick, R.id.contacts_pick_list, 1).performItemClick(null, 0, 0);
		pick.findViewById(R.id.title_tv_right).performClick();
		answer(setting, pick);
		assertEquals(nick(me) + "," + nick(friend), players(setting));

		setting.findViewById(R.id.mygame_baoming).performClick();
		Intent scoring = AccountsTest.waitForStart(setting);
		assertEquals(ActivityScoring.class.getName(), scoring.getComponent().getClassName());
		// Submitting starts scoring and closes the setting.
		assertTrue(setting.isFinishing());
		JSONObject play = backend.row("scorecard", scoring.getIntExtra("scorecard_id", -1));
		// These expected values are the stored play fields that the choices made above lead to.
		assertEquals(2, play.getIntValue("play_rules"));
		assertEquals(1, play.getIntValue("same_group"));
		assertEquals(2, play.getIntValue("out_score_top_level"));
		assertEquals(3, play.getIntValue("coach_rules"));
		assertEquals(1, play.getIntValue("win_rate"));
		assertEquals(2, play.getJSONArray("_members").size());
		JSONObject round = backend.row("super", play.getIntValue("super_scorecard_id"));
		// The start time is read through the API because the response gives it as a formatted
		// string with seconds.
		assertEquals("2030-06-10 09:05:00", MineTest.api(me.token, "GET", "/v1/super_scorecard/" + round.getIntValue("super_scorecard_id"))
				.getString("start_time"));
		assertEquals(1, round.getIntValue("course_id"));
		assertEquals(1, round.getIntValue("out_course_type"));
		assertEquals(2, round.getIntValue("in_course_type"));
		assertEquals(3, round.getJSONArray("_members").getJSONObject(1).getIntValue("tplatform"));
		// The order of the round's members isn't fixed, so the sum of the two user ids is compared
		// instead of each position.
		assertEquals(friend.id + me.id, round.getJSONArray("_members").getJSONObject(0).getIntValue("user_id")
				+ round.getJSONArray("_members").getJSONObject(1).getIntValue("user_id"));
	}

	@Test
	public void addingAPlayToARoundNeedsACountItHoldsAndOpensTheNewPlay() {
		Player a = new Player(), b = new Player();
		Player me = new Player();
		// The round has three players: the owner plus a and b.
		int round = round(me, 3, a, b);
		ActivityScoreDetail detail = openRound(round);
		detail.findViewById(R.id.create_new_wanfa).performClick();
		ActivityScoreCreateWanfa add = next(detail, ActivityScoreCreateWanfa.class);
		add.findViewById(R.id.diff_team).performClick();
		pickPlay(add, R.id.wanfa_1vn_bidong);
		add.findViewById(R.id.confirm).performClick();
		// Confirming before any player count is set is rejected with a toast.
		assertEquals("请设置比赛人数", ShadowToast.getTextOfLatestToast());
		for (int players = 4; players >= 3; players--) {
			add.findViewById(R.id.rl_players_count).performClick();
			((WheelView) dialog(R.id.score_mark_points)).setCurrentItem(players - 1);
			dialog(R.id.confirm).performClick();
			assertEquals(String.valueOf(players), text(add, R.id.tv_players_count));
			add.findViewById(R.id.confirm).performClick();
			// Four players don't fit this play type on a three-player round, so only the second
			// pass, with 3 players, is accepted and starts scoring.
			if (players == 4)
				assertEquals("玩法与人数不匹配", ShadowToast.getTextOfLatestToast());
		}
		Intent scoring = AccountsTest.waitForStart(add);
		assertEquals(ActivityScoring1vsN.class.getName(), scoring.getComponent().getClassName());
		// The round holds exactly one play, so neither rejected attempt stored anything.
		assertEquals(1, MineTest.api(me.token, "GET", "/v1/super_scorecard/" + round).getJSONArray("scorecard_list").size());
		JSONObject play = backend.row("scorecard", scoring.getIntExtra("scorecard_id", -1));
		// 10 is the tenth entry of the picker list used in the team-mode test, the 1-vs-N play
		// just picked.
		assertEquals(10, play.getIntValue("play_rules"));
		assertEquals(0, play.getIntValue("same_group"));
		assertEquals(3, play.getJSONArray("_members").size());
		assertTrue(add.isFinishing());
	}

	@Test
	public void thePointsPickedForEachWinRuleArriveInThePlay() {
		Player a = new Player(), b = new Player(), c = new Player();
		Player me = new Player();
		// The round has four players: the owner and three others.
		ActivityScoreDetail detail = openRound(round(me, 1, a, b, c));
		int[] options = { R.id.shengfu_1_bihe, R.id.shengfu_1_bitou_bihe, R.id.shengfu_1_bitou_biwei, R.id.shengfu_2_bitou_bihe,
				R.id.shengfu_2_bitou_biwei, R.id.shengfu_3 };
		// head, equal and end points; the head wheel stays at 1 (the dialog disables it)
		String[] points = { "1,2,1", "1,2,1", "1,1,4", "1,2,1", "1,1,4", "1,2,4" };
		for (int i = 0; i < options.length; i++) {
			detail.findViewById(R.id.mygame_score).performClick();
			// Each pass opens a fresh add-a-play screen from the same detail screen, since the
			// previous one closes when its play starts.
			ActivityScoreCreateWanfa add = next(detail, ActivityScoreCreateWanfa.class);
			pickPlay(add, R.id.wanfa_lasi);
			ActivityScoreShengfuTongjiPicker rules = openWinRules(add);
			rules.findViewById(options[i]).performClick();
			// Index 1 gives 2 points and index 3 gives 4. A wheel the rule hides keeps the default
			// of 1, so the bitou_biwei option stores "1,1,4".
			turn(R.id.shengfu_1_bihe, 1);
			turn(R.id.shengfu_1_biwei, 3);
			dialog(R.id.confirm).performClick();
			rules.findViewById(R.id.mygame_score).performClick();
			answer(add, rules);
			add.findViewById(R.id.confirm).performClick();
			JSONObject play = backend.row("scorecard", AccountsTest.waitForStart(add).getIntExtra("scorecard_id", -1));
			// The stored rule number follows the option order, starting at 2 for the first option.
			assertEquals(i + 2, play.getIntValue("out_score_rules"));
			assertEquals(points[i], play.getIntValue("out_score_rules_head_cnt") + "," + play.getIntValue("out_score_rules_equal_cnt")
					+ "," + play.getIntValue("out_score_rules_end_cnt"));
			// Only the last option's label is checked; it lists all three point counts.
			if (i == 5)
				assertEquals("比头+比尾+比和(比头1点比和2点比尾4点)", text(rules, options[i]));
		}
	}

	@Test
	public void eachTeamModeOffersItsPlayTypesAndEachPlayTypeItsWinRules() {
		ActivityScoreDetail detail = openRound(round(new Player(), 1));
		detail.findViewById(R.id.create_new_wanfa).performClick();
		ActivityScoreCreateWanfa add = next(detail, ActivityScoreCreateWanfa.class);
		int[] plays = { R.id.wanfa_bigan, R.id.wanfa_bidong, R.id.wanfa_bigandong, R.id.wanfa_1v2, R.id.wanfa_doudizhu, R.id.wanfa_2v2,
				R.id.wanfa_1v3, R.id.wanfa_lasi, R.id.wanfa_1vn_bigan, R.id.wanfa_1vn_bidong, R.id.wanfa_1vn_bigandong, R.id.wanfa_none };
		int[] rules = { R.id.bigan_rl, R.id.bidong_rl, R.id.bigan_bidong_rl, R.id.shengfu_1_bitou_rl, R.id.shengfu_1_bihe_rl,
				R.id.shengfu_1_bitou_bihe_rl, R.id.shengfu_1_bitou_biwei_rl, R.id.shengfu_2_bitou_bihe_rl, R.id.shengfu_2_bitou_biwei_rl,
				R.id.shengfu_3_rl };
		// play types 1 to 11: the rules offered (positions in rules), "+" when ties (顶平) can be set, the preset rule
		String[] expected = { "0-1", "1+1", "2+1", "3+1", "4+2", "3456789+1", "3+1", "3456789+1", "0-1", "1+1", "2+1" };
		// Offered play types per team mode, same team first and different team second.
		String[] offered = { "1 2 3 4 5 6 7 8 12", "1 2 3 4 6 7 9 10 11 12" };
		int[] teams = { R.id.same_team, R.id.diff_team };
		for (int t = 0; t < 2; t++) {
			add.findViewById(teams[t]).performClick();
			add.findViewById(R.id.rl_wanfa).performClick();
			ActivityScoreWanfaPicker picker = next(add, ActivityScoreWanfaPicker.class);
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < plays.length; i++)
				shown.append(picker.findViewById(plays[i]).getVisibility() == View.VISIBLE ? " " + (i + 1) : "");
			assertEquals(offered[t], shown.toString().trim());
			// Same team tries play types 1 to 8 and different team 9 to 11, the types each mode
			// offers apart from 12.
			for (int play = t == 0 ? 1 : 9; play <= (t == 0 ? 8 : 11); play++) {
				pickPlay(add, plays[play - 1]);
				ActivityScoreShengfuTongjiPicker picked = openWinRules(add);
				StringBuilder got = new StringBuilder();
				for (int r = 0; r < rules.length; r++)
					got.append(picked.findViewById(rules[r]).getVisibility() == View.VISIBLE ? String.valueOf(r) : "");
				got.append(picked.findViewById(R.id.dingping_area).getVisibility() == View.VISIBLE ? "+" : "-");
				// This picker is confirmed but never answered, so its result is read straight from
				// its shadow and the add screen keeps its earlier setting. For play 6 the string
				// "3456789+1" means rule positions 3 to 9 are shown, ties can be set, and rule 1
				// is preset.
				picked.findViewById(R.id.mygame_score).performClick();
				got.append(shadowOf(picked).getResultIntent().getIntExtra("win_rule", -1));
				assertEquals("play " + play, expected[play - 1], got.toString());
			}
		}
		// 个人比杆 has no multiplier, 无 neither a win rule nor a multiplier
		pickPlay(add, R.id.wanfa_bigan);
		assertTrue(add.findViewById(R.id.rl_shengfu_total).isEnabled());
		assertFalse(add.findViewById(R.id.rl_beilv).isEnabled());
		pickPlay(add, R.id.wanfa_none);
		assertFalse(add.findViewById(R.id.rl_shengfu_total).isEnabled());
		assertFalse(add.findViewById(R.id.rl_beilv).isEnabled());
	}

	@Test
	public void fromAGamesDetailTheRoundTakesItsCourseAndPlayersAndOnlyAPlayForThatManyIsSent() {
		Player a = new Player(), b = new Player();
		Player me = new Player();
		// The game starts an hour from now, counted in seconds since the epoch.
		long start = System.currentTimeMillis() / 1000 + 3600;
		int game = MineTest.api(me.token, "POST", "/v1/game", "course_id", 4, "start_time", start, "end_time", -1, "price", 0,
				"public", 1, "user", a.id + "," + b.id, "out_course_type", 2, "in_course_type", 1).getIntValue("id");
		ActivityMyGameDetail detail = Robolectric.buildActivity(ActivityMyGameDetail.class,
				new Intent().putExtra("KEY_game_detail_id", game)).setup().get();
		waitUntil(() -> text(detail, R.id.mygame_detail_tv_club_name).equals("江畔高尔夫球会"));
		detail.findViewById(R.id.mygame_score).performClick();
		ActivityScoreSetting setting = next(detail, ActivityScoreSetting.class);
		// Opening the setting closes the game detail screen.
		assertTrue(detail.isFinishing());
		assertEquals("江畔高尔夫球会", text(setting, R.id.mygame_add_club_name_value));
		String startTime = MineTest.api(me.token, "GET", "/v1/game/" + game).getString("start_time");
		// The setting must show the game's start time exactly as the API returns it.
		assertEquals(startTime, text(setting, R.id.mygame_add_start_time));
		// The three players are the owner plus a and b.
		assertEquals(3, players(setting).split(",").length);
		pickTee(setting);

		// two, three and four players' plays: only the three players' one is sent
		for (int option : new int[] { R.id.wanfa_bigan, R.id.wanfa_2v2, R.id.wanfa_doudizhu }) {
			pickPlay(setting, option);
			// Plays for two and four players are refused with a toast and no screen is started.
			setting.findViewById(R.id.mygame_baoming).performClick();
			if (option != R.id.wanfa_doudizhu) {
				assertEquals("所选玩法与成员列表人数不符，请校验", ShadowToast.getTextOfLatestToast());
				// peek leaves the queue untouched, so the later waitForStart still sees the start
				// made by the accepted play.
				assertNull(shadowOf(setting).peekNextStartedActivity());
			}
		}
		Intent scoring = AccountsTest.waitForStart(setting);
		assertEquals(ActivityScoring.class.getName(), scoring.getComponent().getClassName());
		// Exactly one round is listed for these type and status filters, so the refused submits
		// created none.
		assertEquals(1, MineTest.api(me.token, "GET", "/v1/super_scorecard", "type", 1, "status", 1, "offset", 0, "limit", 20)
				.getJSONArray("response_data").size());
		JSONObject play = backend.row("scorecard", scoring.getIntExtra("scorecard_id", -1));
		assertEquals(5, play.getIntValue("play_rules"));
		assertEquals(2, play.getIntValue("out_score_rules"));
		JSONObject round = backend.row("super", play.getIntValue("super_scorecard_id"));
		// The round is linked to the game by game_id and by a chat room id built from the game id.
		assertEquals(game, round.getIntValue("game_id"));
		assertEquals("game" + game, round.getString("chatroom_id"));
		assertEquals(startTime, MineTest.api(me.token, "GET", "/v1/super_scorecard/" + round.getIntValue("super_scorecard_id"))
				.getString("start_time"));
		// The front-half type comes from the game (2), not from the fixed round helper.
		assertEquals(2, round.getIntValue("out_course_type"));
		assertEquals(3, round.getJSONArray("_members").size());
	}

	@Test
	public void fromTheVersusPageTheFriendAndIPlayOneAgainstTheOther() {
		Player friend = new Player();
		Player me = new Player();
		// Befriending without relogin; the friends list screen is expected to load the friend
		// itself.
		me.befriend(friend);
		ActivityMine mine = Robolectric.buildActivity(ActivityMine.class).setup().get();
		ViewPager pager = (ViewPager) mine.findViewById(R.id.viewpager);
		pager.setCurrentItem(1);
		// The versus page may be either of the first two pager children, so it is found by type
		// rather than by position.
		View vs = pager.getChildAt(0) instanceof VersusView ? pager.getChildAt(0) : pager.getChildAt(1);
		vs.findViewById(R.id.button_friend).performClick();
		ActivityFriendsList friends = next(mine, ActivityFriendsList.class);
		list(friends, R.id.contacts_pick_list, 1).performItemClick(null, 0, 0);
		// The page shows the picked friend's name once that screen's choice has been applied.
		waitUntil(() -> text(vs, R.id.text_name_2).equals(nick(friend)));
		vs.findViewById(R.id.button_vs).performClick();
		ActivityScoreSetting setting = next(mine, ActivityScoreSetting.class);
		// The friend is listed first and the owner second.
		assertEquals(nick(friend) + "," + nick(me), players(setting));

		pickCourseAndTee(setting);
		pickPlay(setting, R.id.wanfa_1v2);
		setting.findViewById(R.id.mygame_baoming).performClick();
		// The 1-vs-2 play is refused because the setting has only two players.
		assertEquals("所选玩法与成员列表人数不符，请校验", ShadowToast.getTextOfLatestToast());
		setting.findViewById(R.id.diff_team).performClick();
		// Switching to different teams makes the 1-vs-N play available, and this play is accepted
		// with two players.
		pickPlay(setting, R.id.wanfa_1vn_bigan);
		setting.findViewById(R.id.mygame_baoming).performClick();
		Intent scoring = AccountsTest.waitForStart(setting);
		assertEquals(ActivityScoring1vsN.class.getName(), scoring.getComponent().getClassName());
		JSONObject play = backend.row("scorecard", scoring.getIntExtra("scorecard_id", -1));
		// 9 is the ninth entry of the picker list, and the play is stored as a different-team play
		// with both players.
		assertEquals(9, play.getIntValue("play_rules"));
		assertEquals(0, play.getIntValue("same_group"));
		assertEquals(2, play.getJSONArray("_members").size());
	}
}
