/*
 * Drives the scoring screens end to end under Robolectric. Each test registers players and creates
 * a round and one play through MineTest.api, sometimes stores strokes directly, then opens the
 * play from the round's detail screen with openPlay and taps cells, dialogs and menus. Checks read
 * the views, gathered by the recursive find and its text helpers, and the rows the backend keeps,
 * read through stored, lets, member and players. Dialogs, screen starts and reloads arrive
 * asynchronously, so most checks first wait with waitUntil for a visible or stored effect. The
 * helpers are static and keep no state of their own beyond the backend and the latest dialog,
 * toast and popup the shadows track.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;
import com.aldador.golf.ui.activity.ActivityScoreDetail;
import com.aldador.golf.ui.activity.ActivityScoreShengfuTongjiPicker;
import com.aldador.golf.ui.activity.ActivityScoresAndStatistics;
import com.aldador.golf.ui.activity.ActivityScoring;
import com.aldador.golf.ui.activity.ActivityScoring1vsN;
import com.aldador.golf.ui.activity.ActivityScoringSetHalfGround;
import com.aldador.golf.ui.views.PlayerHeaderRow;
import com.aldador.golf.ui.views.HoleScoreMarkView;
import com.aldador.golf.ui.views.ScoreTableView;
import com.aldador.golf.ui.views.handicap.ScoringGroupView;
import com.aldador.golf.ui.views.scorecard.PlayerScoreRow;
import com.aldador.golf.ui.views.scoremark.StatPlayerView;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live scoring, 1-vs-N scoring, results and statistics. Rounds are set up on the stand-in as the
 * round setting screens would, then opened from the round's screen (ActivityScoreDetail).
 */
public class ScoringTest extends AppTestBase {
	/** A round on course 1 (front nine A, back nine B when eighteen) of me and the others with one play. */
	static int newPlay(MineTest.Player me, int playRules, boolean eighteen, MineTest.Player... others) {
		// Builds the comma-separated id list of the other players. For example, two others with
		// ids 7 and 9 give "7,9", because no separator is added before the first id.
		StringBuilder ids = new StringBuilder();
		for (MineTest.Player p : others)
			ids.append(ids.length() == 0 ? "" : ",").append(p.id);
		// The round must exist before the play, since the play request carries its
		// super_scorecard_id. in_course_type is 2 for eighteen holes and 0 for a nine-hole round,
		// and the half-ground test later expects 2 after B is chosen.
		int round = MineTest.api(me.token, "POST", "/v1/super_scorecard", "course_id", 1, "user_id_list", ids,
				"out_course_type", 1, "in_course_type", eighteen ? 2 : 0, "tplatform", 2).getIntValue("super_scorecard_id");
		// The returned scorecard_id is what every test calls the play, and the helpers below look
		// up the backend row by it.
		return MineTest.api(me.token, "POST", "/v1/scorecard", "super_scorecard_id", round, "play_rules", playRules,
				"score_rules", 1, "same_group", 1).getIntValue("scorecard_id");
	}

	/** Stores the player's strokes on the first holes of the front nine, as the scoring screen of a player would. */
	static void scored(MineTest.Player player, int play, int... strokes) {
		// Pars of A1 to A9, used to fill delta_par_cnt. For example, 5 strokes on hole 1 store
		// delta 1, dog_leg_type 1 and penalty 1, while every later hole stores penalty 0; two
		// putts are stored on every hole. More than nine strokes would index past this array.
		int[] pars = { 4, 4, 3, 5, 4, 4, 3, 5, 4 };
		for (int hole = 1; hole <= strokes.length; hole++)
			MineTest.api(player.token, "POST", "/v1/scorecard/" + play + "/hole/" + hole, "in_out_type", 0, "user_id", player.id,
					"club_cnt", strokes[hole - 1], "push_rod_cnt", 2, "delta_par_cnt", strokes[hole - 1] - pars[hole - 1],
					"dog_leg_type", hole % 3, "penalty_cnt", hole == 1 ? 1 : 0);
	}

	/** The round's screen -> tap its play: the scoring screen with its tables built. */
	static <T extends Activity> T openPlay(int play, Class<T> screen) {
		// The detail screen is opened by round, not by play, so the round id is read from the
		// play's backend row.
		int round = backend.row("scorecard", play).getIntValue("super_scorecard_id");
		ActivityScoreDetail detail = Robolectric.buildActivity(ActivityScoreDetail.class,
				new Intent().putExtra("scorecard_id", round)).setup().get();
		ListView plays = (ListView) detail.findViewById(R.id.list_view_for_scrollview);
		// The list's adapter appears only after the screen has loaded. Row 0 is taken as the play,
		// which holds because each newPlay call creates its own round with a single play.
		waitUntil(() -> plays.getAdapter() != null);
		plays.getAdapter().getView(0, null, plays).performClick();
		T scoring = next(detail, screen);
		// Waiting for either score tables or 1-vs-N groups lets this helper serve both screens, so
		// callers read cells only once they exist.
		waitUntil(() -> !tables(scoring).isEmpty() || !groups(scoring).isEmpty());
		return scoring;
	}

	/**
	 * Collects every view of the type under root depth-first, root first, so results follow layout
	 * order. Index-based checks such as tables.get(0) being my table rely on that order.
	 */
	static <T> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	/** The texts of the TextViews under the view, in layout order. */
	static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : find(root, TextView.class))
			texts.add(view.getText().toString());
		return texts;
	}

	/** The texts shown under the view, blanks left out. */
	static List<String> shown(View root) {
		List<String> shown = texts(root);
		// Blank labels are dropped so score-card rows can be compared by position; cells shown as
		// "-" are not blank and stay in the list.
		shown.removeIf(String::isEmpty);
		return shown;
	}

	/**
	 * Like texts but keeps only VISIBLE views, so a menu is checked for the entries this user
	 * actually sees; blank visible texts are kept.
	 */
	static List<String> visible(View root) {
		List<String> shown = new ArrayList<String>();
		for (TextView view : find(root, TextView.class)) {
			if (view.getVisibility() == View.VISIBLE)
				shown.add(text(view));
		}
		return shown;
	}

	static String text(TextView view) {
		return view.getText().toString();
	}

	/**
	 * Searches from the decor view. An empty list means the score tables are not built yet, which
	 * is what openPlay waits on.
	 */
	static List<ScoreTableView> tables(Activity scoring) {
		return find(scoring.getWindow().getDecorView(), ScoreTableView.class);
	}

	static List<ScoringGroupView> groups(Activity scoring) {
		return find(scoring.getWindow().getDecorView(), ScoringGroupView.class);
	}

	/**
	 * Linear search by half (in_out_type, where 0 is the front nine as used in the "0:1" keys) and
	 * hole number. A missing cell fails the test instead of returning null.
	 */
	static HoleScoreMarkView cell(ScoreTableView table, int half, int hole) {
		for (HoleScoreMarkView cell : table.holeCells) {
			if (cell.inOutType == half && cell.holeNumber == hole)
				return cell;
		}
		throw new AssertionError("no hole " + half + ":" + hole);
	}

	/**
	 * Holes count from 1, so hole 1 is holeCells.get(0); only one half is addressed, matching the
	 * nine-hole plays the 1-vs-N tests use.
	 */
	static com.aldador.golf.ui.views.handicap.ScoreMarkView cell1vsN(ScoringGroupView group, int hole) {
		return group.holeCells.get(hole - 1);
	}

	/** Taps the cell and enters strokes as par + over (the other pickers as they start) in the hole entry. */
	static void score(HoleScoreMarkView cell, int over) {
		// The picker opens at par, so each up click adds a stroke. For example, over 1 on a par-4
		// hole stores 5, and over 0 confirms par. dialog() waits because the entry dialog is shown
		// through a message.
		cell.points.performClick();
		View strokes = dialog().findViewById(R.id.score_mark_points);
		for (int i = 0; i < over; i++)
			strokes.findViewById(R.id.common_up).performClick();
		dialog().findViewById(R.id.confirm).performClick();
	}

	/** Enters par + over in the hole entry the cell opens. */
	static void score(com.aldador.golf.ui.views.handicap.ScoreMarkView cell, int over) {
		// The same steps as the table-cell version, started from the 1-vs-N cell's score text,
		// with the other pickers left as they open.
		cell.scoreText.performClick();
		View strokes = dialog().findViewById(R.id.score_mark_points);
		for (int i = 0; i < over; i++)
			strokes.findViewById(R.id.common_up).performClick();
		dialog().findViewById(R.id.confirm).performClick();
	}

	/** The dialog showing now (opened by a message, so once the looper ran). */
	static AlertDialog dialog() {
		// Requiring isShowing as well keeps a dismissed earlier dialog, still held by the shadow,
		// from being returned.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Texts of the first row of the list in the latest dialog. */
	static List<String> dialogRow() {
		// Reads the latest dialog without waiting, so callers call dialog() first; row 0 is built
		// fresh with no convertView.
		ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list);
		return texts(list.getAdapter().getView(0, null, list));
	}

	/** Opens the title bar menu and taps the entry with this text. */
	static void menu(Activity scoring, String entry) {
		// The menu is a popup window read back from the application shadow. Only a visible entry
		// with exactly this text is clicked, so hidden entries cannot be tapped by accident.
		scoring.findViewById(R.id.title_iv_right).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		for (TextView item : find(menu, TextView.class)) {
			if (text(item).equals(entry) && item.getVisibility() == View.VISIBLE) {
				item.performClick();
				return;
			}
		}
		throw new AssertionError("no menu entry " + entry);
	}

	/** Hands the finished screen's result back to the screen that started it. */
	static void returnResult(Activity caller, Activity picker) {
		// The picker must already have finished itself. receiveResult then hands its own intent,
		// result code and data to the caller's onActivityResult.
		assertTrue(picker.isFinishing());
		shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Taps the avatar at the position of the players grid (the add and remove cells follow the players). */
	static void player(Activity scoring, int position) {
		GridView grid = (GridView) scoring.findViewById(R.id.gridview);
		// Builds a fresh view for the position and clicks its avatar. Positions after the players
		// are the add and remove cells: with three players, 3 is add and 4 is remove, as the team
		// test uses.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.button_avatar).performClick();
	}

	/** The stored score of the player on the hole ("half:hole"), or null. */
	static JSONObject stored(int play, String hole, int player) {
		// Scores are keyed by "half:hole" and then by the player id as a string. The result is
		// null when no one has a score on the hole, or when this player has none.
		JSONObject scores = backend.row("scorecard", play).getJSONObject("_holes").getJSONObject(hole);
		return scores == null ? null : scores.getJSONObject(String.valueOf(player));
	}

	/** The strokes given from one player to another as the stand-in stores them. */
	static List<String> lets(int play) {
		List<String> lets = new ArrayList<String>();
		for (Object let : backend.row("scorecard", play).getJSONArray("_lets")) {
			JSONObject l = (JSONObject) let;
			// Each entry is formatted as from>to@hole=cnt. A give for the whole play has an empty
			// hole, giving for example "5>7@=1.5".
			lets.add(l.get("from") + ">" + l.get("to") + "@" + l.get("hole") + "=" + l.get("cnt"));
		}
		return lets;
	}

	/**
	 * Returns the first member entry with the id, or null once the player has left or been
	 * removed.
	 */
	static JSONObject member(int play, int id) {
		for (Object m : backend.row("scorecard", play).getJSONArray("_members")) {
			if (((JSONObject) m).getIntValue("user_id") == id)
				return (JSONObject) m;
		}
		return null;
	}

	/**
	 * Returns ids in stored order, and tests compare whole lists, so order matters: a re-added
	 * player is expected last.
	 */
	static List<Integer> players(int play) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object m : backend.row("scorecard", play).getJSONArray("_members"))
			ids.add(((JSONObject) m).getIntValue("user_id"));
		return ids;
	}

	/**
	 * Builds count chat users with distinct ids 1 to count from bare Member objects.
	 */
	static List<ChatUser> chatUsers(int count) {
		List<ChatUser> players = new ArrayList<ChatUser>();
		for (int i = 1; i <= count; i++) {
			Member member = new Member();
			member.user_id = i;
			players.add(new ChatUser(member));
		}
		return players;
	}

	/**
	 * Enters a bogey through the hole dialog, checks the stored row, the cell texts and the
	 * head-to-head bet, then clears both scores by long press.
	 */
	@Test
	public void aHoleScoredShowsStrokesParDifferenceAndBetsAndClearingDeletesIt() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 1, false, friend);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		List<String> table = texts(scoring.findViewById(R.id.cb_public));
		// blue tees of A1-A9 in total, then the pars with their sum, then the index row
		assertTrue(table.containsAll(List.of("3675", "415", "标杆", "36", "Index", "17")));
		// Tables follow member order with the creator first, and every later index depends on
		// this.
		List<ScoreTableView> tables = tables(scoring);
		assertEquals(me.id, tables.get(0).group.user_id);
		assertEquals(friend.id, tables.get(1).group.user_id);

		HoleScoreMarkView mine = cell(tables.get(0), 0, 1);
		mine.points.performClick();
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		TextView strokes = (TextView) entry.findViewById(R.id.score_mark_points).findViewById(R.id.common_points);
		assertEquals("标准杆 4", text(strokes));
		entry.findViewById(R.id.score_mark_points).findViewById(R.id.common_up).performClick();
		assertEquals("+1 柏忌 5", text(strokes));
		entry.findViewById(R.id.confirm).performClick();
		waitUntil(() -> stored(play, "0:1", me.id) != null);
		JSONObject hole = stored(play, "0:1", me.id);
		// The stored tuple is 5 strokes, the default 2 putts, delta 1 from par 4, and dog-leg and
		// penalty as their pickers start.
		assertEquals(List.of(5, 2, 1, 0, 0), List.of(hole.getIntValue("club_cnt"), hole.getIntValue("push_rod_cnt"),
				hole.getIntValue("delta_par_cnt"), hole.getIntValue("dog_leg_type"), hole.getIntValue("penalty_cnt")));
		waitUntil(() -> text(mine.points).equals("5"));
		assertEquals("+1", text(mine.pointsVsPar));
		assertEquals("2", text(mine.pushRodPoints));

		// the friend's par on the hole settles the bet: one stroke to the friend
		score(cell(tables.get(1), 0, 1), 0);
		waitUntil(() -> text(cell(tables.get(1), 0, 1).points).equals("4"));
		// 5 against the friend's 4 loses one stroke: -1 in my first row, 1 in his, and a total of
		// -1 after one hole.
		assertEquals("-1", text(tables.get(0).rowFirst.cells.get(0)));
		assertEquals("1", text(tables.get(1).rowFirst.cells.get(0)));
		assertEquals("-1", text(tables.get(0).rowFirst.totalCell));

		mine.points.performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> stored(play, "0:1", me.id) == null);
		waitUntil(() -> text(mine.points).isEmpty());
		// Clearing my score leaves the friend's 4 in place.
		assertEquals("4", text(cell(tables.get(1), 0, 1).points));
		// the refresh after the clearing leaves no bet on the hole
		waitUntil(() -> text(tables.get(0).rowFirst.totalCell).equals("0"));
		assertEquals("", text(tables.get(0).rowFirst.cells.get(0)));

		// clearing the friend's cell deletes the friend's score
		cell(tables.get(1), 0, 1).points.performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> stored(play, "0:1", friend.id) == null);
	}

	/**
	 * The friend gives me 1.5 strokes for the whole play before the screen opens, so my header
	 * label is visible from the first load.
	 */
	@Test
	public void strokesGivenPerHoleAndPerPlayerAndThoseGivenToMe() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 1, false, friend);
		MineTest.api(friend.token, "POST", "/v1/scorecard/" + play + "/let_rod/" + me.id, "let_rod_cnt", 1.5);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		ScoreTableView mine = tables(scoring).get(0), his = tables(scoring).get(1);
		waitUntil(() -> mine.scoreHeader.beirangPoints.getVisibility() == View.VISIBLE);
		assertEquals("被让", text(mine.scoreHeader.beirangPoints));
		mine.scoreHeader.beirangPoints.performClick();
		dialog();
		assertTrue(dialogRow().containsAll(List.of("球友" + friend.phone.substring(7), "我", "1.5杆")));

		// A per-hole give of 0.5 on hole 2, then 1.0 for the play from his header. The later give
		// fills other cells such as hole 3 but leaves hole 2 at 0.5.
		cell(his, 0, 2).beirangPoints.performClick();
		dialog().findViewById(R.id.rang_zero_p_five).performClick();
		waitUntil(() -> text(cell(his, 0, 2).beirangPoints).equals("0.5"));
		his.scoreHeader.beirangPoints.performClick();
		dialog().findViewById(R.id.rang_one).performClick();
		waitUntil(() -> text(cell(his, 0, 3).beirangPoints).equals("1.0"));
		assertEquals("1.0", text(his.scoreHeader.beirangPoints));
		assertEquals("0.5", text(cell(his, 0, 2).beirangPoints));
		// Gives are stored in entry order, and gives for the whole play carry an empty hole.
		assertEquals(List.of(friend.id + ">" + me.id + "@=1.5", me.id + ">" + friend.id + "@0:2=0.5", me.id + ">" + friend.id + "@=1.0"),
				lets(play));

		// a hole already given strokes is locked
		ShadowToast.reset();
		cell(his, 0, 2).beirangPoints.performClick();
		assertEquals("已经计分的洞不再允许修改让杆", ShadowToast.getTextOfLatestToast());

		// both at par on hole 1: my 1.5 strokes against his 1.0 win me half a stroke, in the totals too
		score(cell(mine, 0, 1), 0);
		score(cell(his, 0, 1), 0);
		waitUntil(() -> text(mine.rowFirst.cells.get(0)).equals("0.5"));
		assertEquals("0.5", text(mine.rowFirst.totalCell));
		assertEquals("-0.5", text(his.rowFirst.totalCell));
	}

	/**
	 * Stores hole 1 for both players before opening, then makes three creator edits in order: the
	 * tee, the back-nine rules and the halves, each confirmed against the stored rows.
	 */
	@Test
	public void theCreatorChangesTeeWinRulesOfTheHalfLeftAndHalves() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 2, false, friend);
		scored(me, play, 4);
		scored(friend, play, 5);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);

		// the tee avatar of the distance row -> white tees
		find(scoring.findViewById(R.id.cb_public), PlayerHeaderRow.class).get(0).getChildAt(0).performClick();
		dialog().findViewById(R.id.white_t).performClick();
		// The tee choice is stored as tplatform 3 on my member entry, and the distance row then
		// shows the new total, 3450.
		waitUntil(() -> member(play, me.id).getIntValue("tplatform") == 3);
		waitUntil(() -> texts(scoring.findViewById(R.id.cb_public)).contains("3450"));

		// the front nine has a hole played, so the rules picked are the back nine's
		tables(scoring).get(0).getChildAt(1).performClick();
		ActivityScoreShengfuTongjiPicker rules = next(scoring, ActivityScoreShengfuTongjiPicker.class);
		assertEquals("修改下半场统计规则", text((TextView) rules.findViewById(R.id.title_name)));
		rules.findViewById(R.id.shengfu_dingping_all).performClick();
		rules.findViewById(R.id.mygame_score).performClick();
		// The picker finishes itself on the confirm tap, and its result reaches the scoring screen
		// only through returnResult.
		returnResult(scoring, rules);
		waitUntil(() -> backend.row("scorecard", play).getIntValue("in_score_top_level") == 2);
		// Only the back-nine level changes; the front nine's stays at 0.
		assertEquals(0, backend.row("scorecard", play).getIntValue("out_score_top_level"));

		menu(scoring, "修改半场");
		ActivityScoringSetHalfGround halves = next(scoring, ActivityScoringSetHalfGround.class);
		assertEquals("修改半场", text((TextView) halves.findViewById(R.id.title_name)));
		halves.findViewById(R.id.second_half_b).performClick();
		halves.findViewById(R.id.confirm).performClick();
		returnResult(scoring, halves);
		// Choosing B as the second half turns the nine-hole play into eighteen holes: two tables
		// of 18 cells each and a round row with in_course_type 2.
		waitUntil(() -> tables(scoring).size() == 2 && tables(scoring).get(0).holeCells.size() == 18);
		assertEquals(2, backend.row("super", backend.row("scorecard", play).getIntValue("super_scorecard_id")).getIntValue("in_course_type"));
		assertTrue(texts(scoring.findViewById(R.id.cb_public)).containsAll(List.of("A9", "B1", "B9")));
	}

	/**
	 * With rule 4 and three players, removes a player and adds them back, splits the teams, then
	 * leaves.
	 */
	@Test
	public void theCreatorRemovesAndAddsPlayersDividesTeamsAndExits() {
		MineTest.Player first = new MineTest.Player(), second = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 4, false, first, second);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		GridView grid = (GridView) scoring.findViewById(R.id.gridview);
		// Three avatars plus the add and remove cells make five positions.
		assertEquals(5, grid.getAdapter().getCount());

		// the remove cell, then myself (refused) and the second player
		player(scoring, 4);
		player(scoring, 0);
		assertEquals("不能删除自己！", ShadowToast.getTextOfLatestToast());
		player(scoring, 2);
		// Removal keeps member order: me, then the first player.
		waitUntil(() -> players(play).equals(List.of(me.id, first.id)));
		waitUntil(() -> tables(scoring).size() == 2);

		// the add cell picks among the round's players who are not in the play
		player(scoring, 2);
		LocalContactsPickActivity pick = next(scoring, LocalContactsPickActivity.class);
		ListView candidates = (ListView) pick.findViewById(R.id.contacts_pick_list);
		assertEquals(2, candidates.getAdapter().getCount());
		// The tap at position 1 is expected to re-add the second player, who is then stored after
		// the first.
		candidates.performItemClick(null, 1, 1);
		pick.findViewById(R.id.title_tv_right).performClick();
		returnResult(scoring, pick);
		waitUntil(() -> players(play).equals(List.of(me.id, first.id, second.id)));
		waitUntil(() -> tables(scoring).size() == 3);

		// teams: me against the other two
		View divide = scoring.findViewById(R.id.divide_team);
		assertEquals(View.VISIBLE, divide.getVisibility());
		divide.performClick();
		GridView team = (GridView) dialog().findViewById(R.id.gridview_baoming);
		// Tapping my avatar at position 0 and confirming stores group 1 for me and group 2 for the
		// others, and sets the play status to 3.
		team.getAdapter().getView(0, null, team).findViewById(R.id.button_avatar).performClick();
		dialog().findViewById(R.id.confirm).performClick();
		waitUntil(() -> backend.row("scorecard", play).getIntValue("status") == 3);
		assertEquals(List.of(1, 2, 2), List.of(member(play, me.id).getIntValue("user_group"),
				member(play, first.id).getIntValue("user_group"), member(play, second.id).getIntValue("user_group")));
		// Once the teams are split, the divide button is GONE. Only my table's team flag is
		// VISIBLE, and the others stay INVISIBLE rather than GONE.
		waitUntil(() -> divide.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, tables(scoring).get(0).scoreHeader.teamFlag.getVisibility());
		assertEquals(View.INVISIBLE, tables(scoring).get(1).scoreHeader.teamFlag.getVisibility());

		menu(scoring, "退出");
		waitUntil(scoring::isFinishing);
		// Leaving removes only me; the other members keep their order.
		assertEquals(List.of(first.id, second.id), players(play));
	}

	/**
	 * Rule 9 opens the 1-vs-N screen: one group per player, mine first, with one head-to-head row
	 * for each of the two others.
	 */
	@Test
	public void oneAgainstManyShowsMyHeadToHeadRowsAndItsOwnSubmitAndExit() {
		MineTest.Player first = new MineTest.Player(), second = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 9, false, first, second);
		ActivityScoring1vsN scoring = openPlay(play, ActivityScoring1vsN.class);
		List<ScoringGroupView> groups = groups(scoring);
		assertEquals(List.of(me.id, first.id, second.id), List.of(groups.get(0).player.user_id,
				groups.get(1).player.user_id, groups.get(2).player.user_id));
		assertEquals(2, groups.get(0).memberRows.size());

		// a stroke given to the second player on hole 2 only changes that cell
		cell1vsN(groups.get(2), 2).handicapText.performClick();
		dialog().findViewById(R.id.rang_one).performClick();
		waitUntil(() -> text(cell1vsN(groups.get(2), 2).handicapText).equals("1.0"));
		// A wait on a condition that is already true, placed so pending work runs before the check
		// that the give dialog has closed.
		waitUntil(() -> true);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(List.of(me.id + ">" + second.id + "@0:2=1.0"), lets(play));

		// Hole 1 is par 4, so these entries store 5 for me, 4 for the first player and 6 for the
		// second.
		score(cell1vsN(groups.get(0), 1), 1);
		score(cell1vsN(groups.get(1), 1), 0);
		score(cell1vsN(groups.get(2), 1), 2);
		waitUntil(() -> text(groups.get(0).memberRows.get(1).holeViews.get(0)).length() > 0);
		assertEquals("5", text(cell1vsN(groups.get(0), 1).scoreText));
		assertEquals("+1", text(cell1vsN(groups.get(0), 1).deltaParText));
		// one stroke worse than the first player, one better than the second
		assertEquals("-1", text(groups.get(0).memberRows.get(0).holeViews.get(0)));
		assertEquals("1", text(groups.get(0).memberRows.get(1).holeViews.get(0)));
		assertEquals("-1", text(groups.get(0).memberRows.get(0).scoreView));
		// clearing the second player's cell deletes that player's score and keeps mine
		cell1vsN(groups.get(2), 1).scoreText.performLongClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> stored(play, "0:1", second.id) == null);
		assertNotNull(stored(play, "0:1", me.id));

		// a penalty entered on a hole is not kept by the next entry, whose picker starts at 0 again
		cell1vsN(groups.get(0), 2).scoreText.performClick();
		dialog().findViewById(R.id.score_mark_fagan_points).findViewById(R.id.common_up).performClick();
		dialog().findViewById(R.id.confirm).performClick();
		waitUntil(() -> stored(play, "0:2", me.id) != null);
		assertEquals(1, stored(play, "0:2", me.id).getIntValue("penalty_cnt"));
		score(cell1vsN(groups.get(0), 2), 1);
		// The wait is on the new stroke count, not on presence, because the row from the first
		// entry already exists.
		waitUntil(() -> stored(play, "0:2", me.id).getIntValue("club_cnt") == 5);
		assertEquals(0, stored(play, "0:2", me.id).getIntValue("penalty_cnt"));

		// Submitting with holes missing asks first. The positive button opens the results and
		// finishes this screen, and my member status becomes 4.
		scoring.findViewById(R.id.mygame_score).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		next(scoring, ActivityScoresAndStatistics.class);
		assertTrue(scoring.isFinishing());
		assertEquals(4, member(play, me.id).getIntValue("status"));

		// The play opens again after submitting, and its menu still offers leaving, which drops
		// only me.
		ActivityScoring1vsN again = openPlay(play, ActivityScoring1vsN.class);
		menu(again, "退出");
		waitUntil(again::isFinishing);
		assertEquals(List.of(first.id, second.id), players(play));
	}

	/**
	 * Stores three holes per player directly, submits with holes missing, then reads the score
	 * card and the statistics card.
	 */
	@Test
	public void submittingOpensTheScoreCardAndTheStatisticsCard() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 1, false, friend);
		scored(me, play, 5, 4, 3);
		scored(friend, play, 4, 5, 4);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		scoring.findViewById(R.id.mygame_score).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您未完成十八洞记分，确认提交成绩吗", text((TextView) confirm.findViewById(android.R.id.message)));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ActivityScoresAndStatistics results = next(scoring, ActivityScoresAndStatistics.class);
		assertTrue(scoring.isFinishing());
		assertEquals(4, member(play, me.id).getIntValue("status"));
		View card = results.findViewById(R.id.chengjika_container);
		waitUntil(() -> find(card, PlayerScoreRow.class).size() == 2);
		assertEquals(List.of("球洞", "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9", "OUT", "TOT"), shown(card).subList(0, 12));
		List<PlayerScoreRow> ranked = find(card, PlayerScoreRow.class);
		String meName = "球友" + me.phone.substring(7), friendName = "球友" + friend.phone.substring(7);
		// My row is rank 1, my name, 5 4 3, dashes for A4 to A9, then OUT and TOT, both 12,
		// because only the front nine exists.
		assertEquals(List.of("1", meName, "5", "4", "3", "-", "-", "-", "-", "-", "-", "12", "12"), shown(ranked.get(0)));
		assertEquals(List.of("2", friendName, "4", "5", "4"), shown(ranked.get(1)).subList(0, 5));
		// The friend's total of 4+5+4 = 13 sits at index 12, after rank, name, nine hole cells and
		// OUT, which ranks him second.
		assertEquals("13", shown(ranked.get(1)).get(12));

		results.findViewById(R.id.tongjika).performClick();
		View stats = results.findViewById(R.id.tongjika_container);
		assertEquals(View.VISIBLE, stats.getVisibility());
		waitUntil(() -> find(stats, StatPlayerView.class).size() == 2);
		// Header labels come before the player rows, and the fourteenth label matches the fourteen
		// values of a row. My values come from the stored holes: a bogey on hole 1, pars on holes
		// 2 and 3, two putts each, one penalty and 12 strokes.
		assertEquals(14, shown(stats).indexOf("总杆") + 1);
		// eagles, birdies, pars, bogeys, doubles, fairways, greens, saves, putts, putts per green, penalties, strokes
		assertEquals(List.of("1", meName, "0", "0", "2", "1", "0", "0.0%", "67.0%", "0.0%", "2.0", "2.0", "1", "12"),
				shown(find(stats, StatPlayerView.class).get(0)));
	}

	/**
	 * The friend's writes go straight to the backend, so my open screens show them only after they
	 * reload, which the waits observe.
	 */
	@Test
	public void commandsFromTheChatReloadTheScoresAndTheStrokesGiven() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 1, false, friend);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		ScoreTableView mine = tables(scoring).get(0), his = tables(scoring).get(1);
		// No strokes have been received yet, so the label is INVISIBLE rather than showing a
		// value.
		assertEquals(View.INVISIBLE, mine.scoreHeader.beirangPoints.getVisibility());

		// the friend's own screen scores hole 1 (action 9), then gives me a stroke on hole 3 (action 13)
		scored(friend, play, 6);
		waitUntil(() -> text(cell(his, 0, 1).points).equals("6"));
		assertEquals("+2", text(cell(his, 0, 1).pointsVsPar));
		MineTest.api(friend.token, "POST", "/v1/scorecard/" + play + "/let_rod/" + me.id, "in_out_type", 0,
				"hole_number", 3, "let_rod_cnt", 0.5);
		waitUntil(() -> mine.scoreHeader.beirangPoints.getVisibility() == View.VISIBLE);

		// my own cell of hole 3 lists the stroke given on it
		cell(mine, 0, 3).beirangPoints.performClick();
		dialog();
		assertTrue(dialogRow().containsAll(List.of("球友" + friend.phone.substring(7), "0.5杆")));

		// Rule 10 also opens the 1-vs-N screen, and it reloads the same way: the friend's 3
		// appears in his group's first cell.
		int other = newPlay(me, 10, false, friend);
		ActivityScoring1vsN oneVsN = openPlay(other, ActivityScoring1vsN.class);
		scored(friend, other, 3);
		waitUntil(() -> text(cell1vsN(groups(oneVsN).get(1), 1).scoreText).equals("3"));
	}

	@Test
	public void playerCountsHoleStatusAndStrokeLabels() {
		// rule -> the only counts that fit among 1 to 5 players (1-vs-N: two or more)
		int[][] fits = { { 1, 2 }, { 2, 2 }, { 3, 2 }, { 4, 3 }, { 5, 3 }, { 6, 4 }, { 7, 4 }, { 8, 4 } };
		for (int[] fit : fits) {
			for (int count = 1; count <= 5; count++)
				assertEquals("rule " + fit[0] + " with " + count, count == fit[1], GolfUtils.isMembersFit(fit[0], chatUsers(count)));
		}
		for (int rule = 9; rule <= 11; rule++)
			assertEquals(List.of(false, true, true), List.of(GolfUtils.isMembersFit(rule, chatUsers(1)),
					GolfUtils.isMembersFit(rule, chatUsers(2)), GolfUtils.isMembersFit(rule, chatUsers(5))));
		// Rule 12 accepts a single player, rule 13 refuses two, and an empty list never fits rule
		// 1.
		assertTrue(GolfUtils.isMembersFit(12, chatUsers(1)));
		assertFalse(GolfUtils.isMembersFit(13, chatUsers(2)));
		assertFalse(GolfUtils.isMembersFit(1, new ArrayList<ChatUser>()));

		// none played: whole round; front only: back nine left; back only: front nine left; both: none
		assertEquals(List.of(0, 1, 2, 3), List.of(GolfUtils.getCurrentHoleStatus(""), GolfUtils.getCurrentHoleStatus("0:1,0:2"),
				GolfUtils.getCurrentHoleStatus("1:4"), GolfUtils.getCurrentHoleStatus("0:9,1:1")));

		// The labels run from a hole in one up to par plus 2, then bare numbers. Par 5 has two
		// more named scores below par, and the par-4 list has 20 entries.
		assertEquals(List.of("一杆进洞 1", "鸟 2", "标准杆 3", "+1 柏忌 4", "+2 柏忌 5", "6"), List.of(GolfUtils.getPars(3)).subList(0, 6));
		assertEquals(List.of("一杆进洞 1", "信天翁 2", "鹰 3", "鸟 4", "标准杆 5", "+1 柏忌 6", "+2 柏忌 7", "8"),
				List.of(GolfUtils.getPars(5)).subList(0, 8));
		assertEquals(20, GolfUtils.getPars(4).length);
	}

	/**
	 * Covers three refusals: a player count that does not fit rule 1, rule 4 before teams are
	 * split, and rule changes once both halves have a score.
	 */
	@Test
	public void scoringRefusesWrongCountsUnsplitTeamsAndRulesOnceBothHalvesArePlayed() {
		MineTest.Player first = new MineTest.Player(), second = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		ActivityScoring three = openPlay(newPlay(me, 1, false, first, second), ActivityScoring.class);
		cell(tables(three).get(0), 0, 1).points.performClick();
		assertEquals("当前人数和玩法允许人数不一致", ShadowToast.getTextOfLatestToast());
		// The refusal comes before any hole dialog is built.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ActivityScoring unsplit = openPlay(newPlay(me, 4, false, first, second), ActivityScoring.class);
		cell(tables(unsplit).get(1), 0, 1).points.performClick();
		assertEquals("未分组", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		int play = newPlay(me, 2, true, first);
		for (int half = 0; half <= 1; half++) {
			for (MineTest.Player p : List.of(me, first))
				MineTest.api(me.token, "POST", "/v1/scorecard/" + play + "/hole/1", "in_out_type", half, "user_id", p.id, "club_cnt", 4);
		}
		ActivityScoring played = openPlay(play, ActivityScoring.class);
		tables(played).get(0).getChildAt(1).performClick();
		// The toast text is compared with its trailing space.
		waitUntil(() -> "上下半场都已经填写成绩，不可以修改胜负统计规则 ".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(played).getNextStartedActivity());
	}

	/**
	 * My A9 is missing, so submitting asks first; declining keeps status 1 and starts nothing.
	 * After A9 is filled, submitting goes straight to the results.
	 */
	@Test
	public void submittingAsksOnlyWhileHolesAreMissing() {
		MineTest.Player friend = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(me, 1, false, friend);
		scored(me, play, 4, 4, 3, 5, 4, 4, 3, 5);
		scored(friend, play, 4, 4, 3, 5, 4, 4, 3, 5, 4);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		scoring.findViewById(R.id.mygame_score).performClick();
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitUntil(() -> true);
		assertEquals(1, member(play, me.id).getIntValue("status"));
		assertNull(shadowOf(scoring).getNextStartedActivity());

		score(cell(tables(scoring).get(0), 0, 9), 0);
		// Waits for two scores on A9, the friend's and mine, before submitting again.
		waitUntil(() -> backend.row("scorecard", play).getJSONObject("_holes").getJSONObject("0:9").size() == 2);
		waitUntil(() -> text(cell(tables(scoring).get(0), 0, 9).points).equals("4"));
		// Resetting the dialog shadow lets the null check below show that the second submit asked
		// nothing.
		ShadowAlertDialog.reset();
		scoring.findViewById(R.id.mygame_score).performClick();
		next(scoring, ActivityScoresAndStatistics.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(4, member(play, me.id).getIntValue("status"));
	}

	/**
	 * As a non-creator, checks for two grid cells with no add or remove cells, a menu of three
	 * visible entries, and a rules tap that starts nothing.
	 */
	@Test
	public void onlyTheCreatorChangesPlayersHalvesAndRulesAndOnlyBeforeScoring() {
		MineTest.Player creator = new MineTest.Player();
		MineTest.Player me = new MineTest.Player();
		int play = newPlay(creator, 2, false, me);
		ActivityScoring scoring = openPlay(play, ActivityScoring.class);
		GridView grid = (GridView) scoring.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		scoring.findViewById(R.id.title_iv_right).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals(List.of("统计", "退出", "创建新玩法"), visible(menu));
		tables(scoring).get(0).getChildAt(1).performClick();
		waitUntil(() -> true);
		assertNull(shadowOf(scoring).getNextStartedActivity());

		// a new player's own round (registering logs the app in as them): add and remove cells until a hole is scored
		MineTest.Player next = new MineTest.Player();
		int own = newPlay(next, 2, false, me);
		ActivityScoring mine = openPlay(own, ActivityScoring.class);
		GridView players = (GridView) mine.findViewById(R.id.gridview);
		// Two players plus the add and remove cells.
		assertEquals(4, players.getAdapter().getCount());
		score(cell(tables(mine).get(0), 0, 1), 0);
		// After a hole is scored, the grid hides and its adapter keeps only the two players.
		waitUntil(() -> players.getVisibility() == View.GONE);
		assertEquals(2, players.getAdapter().getCount());
	}
}
