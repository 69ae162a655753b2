/*
 * Shows and drives the live golf scorecard for one group within a game. On creation it reads the
 * game and group scorecards from the launching intent. It then builds a collapsible header, a hole
 * grid (hole numbers, tee distances, par, index) and one score table per member, with the current
 * user's table first. Network requests are posted with request and callback objects that receive
 * this activity; the row builders, refreshScores and applyGiveInDetail read groundDetail,
 * holeData, myPlayer and giveInDetail, so those must be set before they run. Every horizontally
 * scrolling area is registered in scrollViews so that onScrollChanged moves them all together.
 * reloadScorecard clears the views and lists before rebuilding.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.ui.adapter.ScoreDetailAdapter;
import com.aldador.golf.ui.adapter.ScoreDetailBasicAdapter;
import com.aldador.golf.ui.views.ScoringSyncScrollView;
import com.aldador.golf.ui.views.ExpandGridView;
import com.aldador.golf.ui.views.HoleHeaderRow;
import com.aldador.golf.ui.views.NumberRow;
import com.aldador.golf.ui.views.PlayerHeaderRow;
import com.aldador.golf.ui.views.ScoreCellView;
import com.aldador.golf.ui.views.HoleScoreMarkView;
import com.aldador.golf.ui.views.ScoreRowView;
import com.aldador.golf.ui.views.ScoreTableView;
import com.aldador.golf.ui.views.SumRow;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.HoleScore;
import common.net.api.model.scorecard.HolePageResponse;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScoreEntry;
import common.net.api.model.scorecard.ScoreSheet;
import common.net.api.model.scorecard.ScorecardHole;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.scorecard.ScorePlayer;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import com.easemob.chat.EMChat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 记分界面
 */
public class ActivityScoring extends BaseActivity {

	/**
	 * Assigned in createHandler, which onCreate calls only after reloadScorecard. Rows built later
	 * receive this instance; anything built before it exists receives null.
	 */
	public Handler handler;
	/**
	 * Builds the tee-distance row for the tee chosen by myPlayer.tplatform, so myPlayer and
	 * groundDetail must already be set. Codes 0 and 1 both read the gold map. Any other code
	 * leaves distances null, and every hole then shows "0".
	 */
	final void addDistanceRow() {
		HashMap<String, String> distances = null;
		switch (myPlayer.tplatform) {
		case 0:
			distances = groundDetail.gold_tplatform_distance;
			break;
		case 1:
			distances = groundDetail.gold_tplatform_distance;
			break;
		case 2:
			distances = groundDetail.blue_tplatform_distance;
			break;
		case 3:
			distances = groundDetail.white_tplatform_distance;
			break;
		case 4:
			distances = groundDetail.red_tplatform_distance;
			break;
		case 5:
			distances = groundDetail.black_tplatform_distance;
			break;

		}
		// Holds one distance string per hole, in playing order: 9 entries for a single half, 18
		// for both.
		String[] strs = null;

		String outCourseType = GolfUtils
				.getHalfCourseType(superScorecard.out_course_type);
		String inCourseType = GolfUtils
				.getHalfCourseType(superScorecard.in_course_type);

		// Only types 1, 2 and 3 fill strs: 1 reads the out half, 2 the in half, 3 out then in.
		// Each key is the half-course prefix from GolfUtils plus the hole number 1 to 9. Any other
		// type leaves strs null.
		switch (superScorecard.in_out_course_type) {
		case 1:
			strs = new String[9];
			strs[0] = distances == null ? "0" : distances.get(outCourseType
					+ "1");
			strs[1] = distances == null ? "0" : distances.get(outCourseType
					+ "2");
			strs[2] = distances == null ? "0" : distances.get(outCourseType
					+ "3");
			strs[3] = distances == null ? "0" : distances.get(outCourseType
					+ "4");
			strs[4] = distances == null ? "0" : distances.get(outCourseType
					+ "5");
			strs[5] = distances == null ? "0" : distances.get(outCourseType
					+ "6");
			strs[6] = distances == null ? "0" : distances.get(outCourseType
					+ "7");
			strs[7] = distances == null ? "0" : distances.get(outCourseType
					+ "8");
			strs[8] = distances == null ? "0" : distances.get(outCourseType
					+ "9");
			break;
		case 2:
			strs = new String[9];

			strs[0] = distances == null ? "0" : distances
					.get(inCourseType + "1");
			strs[1] = distances == null ? "0" : distances
					.get(inCourseType + "2");
			strs[2] = distances == null ? "0" : distances
					.get(inCourseType + "3");
			strs[3] = distances == null ? "0" : distances
					.get(inCourseType + "4");
			strs[4] = distances == null ? "0" : distances
					.get(inCourseType + "5");
			strs[5] = distances == null ? "0" : distances
					.get(inCourseType + "6");
			strs[6] = distances == null ? "0" : distances
					.get(inCourseType + "7");
			strs[7] = distances == null ? "0" : distances
					.get(inCourseType + "8");
			strs[8] = distances == null ? "0" : distances
					.get(inCourseType + "9");
			break;
		case 3:
			strs = new String[18];

			strs[0] = distances == null ? "0" : distances.get(outCourseType
					+ "1");
			strs[1] = distances == null ? "0" : distances.get(outCourseType
					+ "2");
			strs[2] = distances == null ? "0" : distances.get(outCourseType
					+ "3");
			strs[3] = distances == null ? "0" : distances.get(outCourseType
					+ "4");
			strs[4] = distances == null ? "0" : distances.get(outCourseType
					+ "5");
			strs[5] = distances == null ? "0" : distances.get(outCourseType
					+ "6");
			strs[6] = distances == null ? "0" : distances.get(outCourseType
					+ "7");
			strs[7] = distances == null ? "0" : distances.get(outCourseType
					+ "8");
			strs[8] = distances == null ? "0" : distances.get(outCourseType
					+ "9");
			strs[9] = distances == null ? "0" : distances
					.get(inCourseType + "1");
			strs[10] = distances == null ? "0" : distances
					.get(inCourseType + "2");
			strs[11] = distances == null ? "0" : distances
					.get(inCourseType + "3");
			strs[12] = distances == null ? "0" : distances
					.get(inCourseType + "4");
			strs[13] = distances == null ? "0" : distances
					.get(inCourseType + "5");
			strs[14] = distances == null ? "0" : distances
					.get(inCourseType + "6");
			strs[15] = distances == null ? "0" : distances
					.get(inCourseType + "7");
			strs[16] = distances == null ? "0" : distances
					.get(inCourseType + "8");
			strs[17] = distances == null ? "0" : distances
					.get(inCourseType + "9");
			break;
		}
		
		// Adds up the distances for the total cell. An entry such as "350/380" contributes only
		// the part before the slash (350), and null or empty entries are skipped. Any other
		// non-numeric text makes parseInt throw NumberFormatException.
		int total = 0;
		for (int i = 0; i < strs.length; i++) {
			String item = strs[i];
			if(!TextUtils.isEmpty(item)){
			if (item.contains("/")) {
				item = item.substring(0, item.indexOf("/"));
			}
			total = Integer.parseInt(item) + total;
			}
		}
		
		// The row gets the tee icon resource, the total as text, the shared handler and the
		// per-hole strings for its cells.
		PlayerHeaderRow player = new PlayerHeaderRow(activity,
				GolfUtils.getTTypeRes(myPlayer.tplatform), total + "", handler, strs);
		ScoringSyncScrollView scrollView = player.getScrollArea();
		// Index 1 puts the row directly under the hole header, which addHoleSummaryRow inserts at
		// index 0, so that row must already be present.
		detailLayout.addView(player, 1);
		scrollViews.add(scrollView);
	}

	/**
	 * 添加标杆
	 */
	final void addParRow() {
		// Builds the par row from groundDetail.hole_par and adds nothing when that map is null.
		// Keys follow the same prefix-plus-hole scheme as the distance row. Every key must be
		// present, because unboxing a missing Integer into the int array throws
		// NullPointerException.
		HashMap<String, Integer> pars = groundDetail.hole_par;
		if (pars != null) {
			int[] strs = null;
			String outCourseType = GolfUtils
					.getHalfCourseType(superScorecard.out_course_type);
			String inCourseType = GolfUtils
					.getHalfCourseType(superScorecard.in_course_type);

			switch (superScorecard.in_out_course_type) {
			case 1:
				strs = new int[9];
				strs[0] = pars.get(outCourseType + "1");
				strs[1] = pars.get(outCourseType + "2");
				strs[2] = pars.get(outCourseType + "3");
				strs[3] = pars.get(outCourseType + "4");
				strs[4] = pars.get(outCourseType + "5");
				strs[5] = pars.get(outCourseType + "6");
				strs[6] = pars.get(outCourseType + "7");
				strs[7] = pars.get(outCourseType + "8");
				strs[8] = pars.get(outCourseType + "9");
				break;
			case 2:
				strs = new int[9];

				strs[0] = pars.get(inCourseType + "1");
				strs[1] = pars.get(inCourseType + "2");
				strs[2] = pars.get(inCourseType + "3");
				strs[3] = pars.get(inCourseType + "4");
				strs[4] = pars.get(inCourseType + "5");
				strs[5] = pars.get(inCourseType + "6");
				strs[6] = pars.get(inCourseType + "7");
				strs[7] = pars.get(inCourseType + "8");
				strs[8] = pars.get(inCourseType + "9");
				break;
			case 3:
				strs = new int[18];

				strs[0] = pars.get(outCourseType + "1");
				strs[1] = pars.get(outCourseType + "2");
				strs[2] = pars.get(outCourseType + "3");
				strs[3] = pars.get(outCourseType + "4");
				strs[4] = pars.get(outCourseType + "5");
				strs[5] = pars.get(outCourseType + "6");
				strs[6] = pars.get(outCourseType + "7");
				strs[7] = pars.get(outCourseType + "8");
				strs[8] = pars.get(outCourseType + "9");
				strs[9] = pars.get(inCourseType + "1");
				strs[10] = pars.get(inCourseType + "2");
				strs[11] = pars.get(inCourseType + "3");
				strs[12] = pars.get(inCourseType + "4");
				strs[13] = pars.get(inCourseType + "5");
				strs[14] = pars.get(inCourseType + "6");
				strs[15] = pars.get(inCourseType + "7");
				strs[16] = pars.get(inCourseType + "8");
				strs[17] = pars.get(inCourseType + "9");
				break;
			}
			SumRow parRow = new SumRow(this, "标杆", strs);
			ScoringSyncScrollView scrollView = parRow.getScrollArea();
			// Index 2 places par below the hole header (0) and the distance row (1).
			detailLayout.addView(parRow, 2);
			scrollViews.add(scrollView);
		}
	}

	/**
	 * 添加指数
	 */
	final void addIndexRow() {
		// Builds the stroke-index row from groundDetail.hole_index with the same key scheme and
		// the same rule that every key must exist. Nothing is added when the map is null.
		HashMap<String, Integer> indexs = groundDetail.hole_index;
		if (indexs != null) {
			int[] strs = null;
			String outCourseType = GolfUtils
					.getHalfCourseType(superScorecard.out_course_type);
			String inCourseType = GolfUtils
					.getHalfCourseType(superScorecard.in_course_type);

			switch (superScorecard.in_out_course_type) {
			case 1:
				strs = new int[9];
				strs[0] = indexs.get(outCourseType + "1");
				strs[1] = indexs.get(outCourseType + "2");
				strs[2] = indexs.get(outCourseType + "3");
				strs[3] = indexs.get(outCourseType + "4");
				strs[4] = indexs.get(outCourseType + "5");
				strs[5] = indexs.get(outCourseType + "6");
				strs[6] = indexs.get(outCourseType + "7");
				strs[7] = indexs.get(outCourseType + "8");
				strs[8] = indexs.get(outCourseType + "9");
				break;
			case 2:
				strs = new int[9];

				strs[0] = indexs.get(inCourseType + "1");
				strs[1] = indexs.get(inCourseType + "2");
				strs[2] = indexs.get(inCourseType + "3");
				strs[3] = indexs.get(inCourseType + "4");
				strs[4] = indexs.get(inCourseType + "5");
				strs[5] = indexs.get(inCourseType + "6");
				strs[6] = indexs.get(inCourseType + "7");
				strs[7] = indexs.get(inCourseType + "8");
				strs[8] = indexs.get(inCourseType + "9");
				break;
			case 3:
				strs = new int[18];

				strs[0] = indexs.get(outCourseType + "1");
				strs[1] = indexs.get(outCourseType + "2");
				strs[2] = indexs.get(outCourseType + "3");
				strs[3] = indexs.get(outCourseType + "4");
				strs[4] = indexs.get(outCourseType + "5");
				strs[5] = indexs.get(outCourseType + "6");
				strs[6] = indexs.get(outCourseType + "7");
				strs[7] = indexs.get(outCourseType + "8");
				strs[8] = indexs.get(outCourseType + "9");
				strs[9] = indexs.get(inCourseType + "1");
				strs[10] = indexs.get(inCourseType + "2");
				strs[11] = indexs.get(inCourseType + "3");
				strs[12] = indexs.get(inCourseType + "4");
				strs[13] = indexs.get(inCourseType + "5");
				strs[14] = indexs.get(inCourseType + "6");
				strs[15] = indexs.get(inCourseType + "7");
				strs[16] = indexs.get(inCourseType + "8");
				strs[17] = indexs.get(inCourseType + "9");
				break;
			}
			NumberRow indexRow = new NumberRow(this, "Index", "", strs); // index
			ScoringSyncScrollView scrollView = indexRow.getScrollArea();
			// Inserts at position 3 when at least three rows exist, otherwise at the end. For
			// example, if the par row was skipped there are two children, and the index row goes
			// to position 2.
			detailLayout.addView(indexRow, Math.min(3, detailLayout.getChildCount()));
			scrollViews.add(scrollView);
		}
	}

	/**
	 * 添加每个成员的记分行
	 */
	final void addPlayerRows() {
		// Adds one ScoreTableView per member to the outer container, below the header and the hole
		// grid, and registers each table's scroll areas for syncing. member_list must be non-null.
		List<Member> members = subScorecard.member_list;
		// 设置每一个成员的info
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each table gets 10dp top, left and right margins, converted to pixels for the device
		// density.
		params.topMargin = GolfUtils.dip2px(activity, 10);
		params.leftMargin = GolfUtils.dip2px(activity, 10);
		params.rightMargin = GolfUtils.dip2px(activity, 10);
		// 如果有我自己 最上面加一个自己
		Member meMember = findMyMember(members);
		// The current user's table is added first and also kept in myRow. The loop below skips
		// that member through GolfUtils.isMe, so it is not added twice.
		if (meMember != null) {
			myRow = new ScoreTableView(this, superScorecard,
					subScorecard, meMember, scorecardId,
					groundDetail, GolfUtils.isMembersFit(
							subScorecard.play_rules, players),
					handler);
			myRow.setBackgroundResource(R.drawable.bg_edittext_normal_title);
			rows.add(myRow);
			container.addView(myRow, params);
			for (ScoringSyncScrollView view : myRow.getScrollArea()) {
				scrollViews.add(view);
			}
		}
		// 其他成员
		for (Member member : members) {
			if (!GolfUtils.isMe(member)) {
				ScoreTableView tableView = new ScoreTableView(
						this,
						superScorecard,
						subScorecard,
						member,
						scorecardId,
						groundDetail,
						GolfUtils.isMembersFit(
								subScorecard.play_rules, players),
						handler);
				tableView.setBackgroundResource(R.drawable.bg_edittext_normal_title);
				container.addView(tableView, params);
				rows.add(tableView);
				for (ScoringSyncScrollView view : tableView.getScrollArea()) {
					scrollViews.add(view);
				}
			}
		}
		// Posting defers the task to a later pass of the main message queue, after the tables just
		// added have been attached.
		new Handler().post(new HideRemoveButtonsTask(this));
	}

	/**
	 * Builds the hole-number header row. holes carries one course-type code per half being played:
	 * the out or in code for a single half, both for a full round. It is inserted at index 0 of
	 * detailLayout, above every other grid row.
	 */
	private void addHoleSummaryRow() {
		int[] holes = null;
		switch (superScorecard.in_out_course_type) {
		case 1:
			holes = new int[] { superScorecard.out_course_type };
			break;
		case 2:
			holes = new int[] { superScorecard.in_course_type };
			break;
		case 3:
			holes = new int[] { superScorecard.out_course_type,
					superScorecard.in_course_type };
			break;

		}
		HoleHeaderRow holeRow = new HoleHeaderRow(this, "球洞", "总计", holes);

		ScoringSyncScrollView scrollView = holeRow.getScrollArea();
		detailLayout.addView(holeRow, 0);
		scrollViews.add(scrollView);
	}

	/**
	 * Rebuilds the screen from scratch. When refresh is false the two scorecards and the id are
	 * re-read from the intent; when true, the fields already set are used. Views and lists are
	 * cleared first so scroll syncing and score updates never reach tables that were removed.
	 */
	void reloadScorecard(boolean refresh) {
		detailLayout.removeAllViews();
		container.removeAllViews();
		rows.clear();
		scrollViews.clear();
		if (!refresh) {
			superScorecard = (GameDetail) getIntent().getSerializableExtra(
					"SuperScorecardDetail");
			subScorecard = (ScorecardInfo) getIntent().getSerializableExtra(
					"SubScorecardDetail");
			// An id of -1 means the intent carried no scorecard id.
			scorecardId = getIntent().getIntExtra("scorecard_id", -1);
		}

		// The game's member list is loaded even when the group scorecard is missing.
		loadSuperPlayers();

		if (GolfUtils.needDivideTeam(subScorecard)) {
			divideTeamButton.setVisibility(View.VISIBLE);
		} else {
			divideTeamButton.setVisibility(View.GONE);
		}
		// players is rebuilt from the group's members so that the grid, team split and
		// member-limit checks all see the current list.
		if (subScorecard != null && subScorecard.member_list != null) {
			players.clear();
			for (Member member : subScorecard.member_list) {
				players.add(new ChatUser(member));
			}

			// Order matters: the header inserts detailLayout, which the hole row is then added
			// into, and loadCourseData starts an asynchronous course request whose result the
			// later rows need.
			addHeaderView();

			addHoleSummaryRow();

			loadCourseData();

			gridView = (GridView) findViewById(R.id.gridview);
			gridView.setAdapter(gridAdapter);
			gridAdapter = new PlayerAdapter(this, self,
					R.layout.em_grid, players);
			gridView.setAdapter(gridAdapter);
			// Once the game's configuration is set (config_status not 0), the member grid is
			// hidden.
			if (superScorecard != null) {
				if (isConfigured()) {
					gridView.setVisibility(View.GONE);
				} else {
					gridView.setVisibility(View.VISIBLE);
				}
			}
			gridView.setOnTouchListener(new ScoreTouchListener(this));
		}
		// When the current user is a member whose status is not 1, the score button is disabled
		// and greyed.
		if(subScorecard != null ){
			
			Member myMember = findMyMember(subScorecard.member_list);
			if(myMember != null && myMember.status != 1){
				scoreButton.setEnabled(false);
				scoreButton.setClickable(false);
				scoreButton.setBackgroundColor(getResources().getColor(R.color.gray));
				
			}
		}
	}

	/**
	 * Configuration can change only while config_status is 0 and the current user is the creator.
	 */
	final boolean canModifyConfig() {
		return superScorecard.config_status == 0 && isCurrentUserCreator();
	}

	final boolean isConfigured() {
		return superScorecard.config_status != 0;
	}

	/**
	 * Resolves myPlayer before requesting the course, so the distance row can later read its tee
	 * code.
	 */
	private void loadCourseData() {
		resolveMyMember();
		getBallPartInfo(subScorecard.course_id);
	}

	/**
	 * Scans every member without stopping, so when several entries match, the last one becomes
	 * myPlayer. When none match, myPlayer keeps its previous value.
	 */
	private void resolveMyMember() {
		if (subScorecard != null && subScorecard.member_list != null) {
			for (Member member : subScorecard.member_list) {
				if (member.user_id == MyApplication.getInstance()
						.getGolfUserName()) {
					myPlayer = member;
				}
			}
		}
	}

	/**
	 * Returns the first member that GolfUtils.isMe accepts, or null. members must be non-null.
	 */
	private Member findMyMember(List<Member> members) {
		for (Member member : members) {
			if (GolfUtils.isMe(member)) {
				return member;
			}
		}
		return null;
	}

	/**
	 * The group's members as chat users. They feed the grid adapter, the team dialog and the
	 * member-count check in onActivityResult.
	 */
	ArrayList<ChatUser> players = new ArrayList<ChatUser>();
	CheckableMemberAdapter playerAdapter;
	private LinearLayout container;
	private LinearLayout detailLayout;
	ScoreSheet giveInDetail;
	GameDetail superScorecard;
	ScorecardInfo subScorecard;
	ArrayList<ChatUser> superPlayers = new ArrayList<ChatUser>();
	/**
	 * Every horizontal scroll area that onScrollChanged keeps at the same offset. It is cleared on
	 * each reload.
	 */
	protected List<ScoringSyncScrollView> scrollViews = new ArrayList<ScoringSyncScrollView>();
	List<ScoreTableView> rows = new ArrayList<ScoreTableView>();
	Member myPlayer;
	Activity activity;
	private LayoutInflater inflater;
	GridView gridView;
	CourseDetail groundDetail;
	PlayerAdapter gridAdapter;
	int scorecardId;
	int ruleType;
	/**
	 * Index 0 holds the in/out half code and index 1 the hole number of the last finished hole, as
	 * parsed in refreshScores.
	 */
	private int[] currentHole = new int[2];
	/**
	 * Top-level counts copied from the hole matching currentHole. They are appended to the bet-row
	 * labels.
	 */
	private int topLevelCount = 0;
	private int headTopLevelCount = 0;
	private int equalTopLevelCount = 0;
	private int endTopLevelCount = 0;
	PopupWindow menuPopup;
	HolePageResponse holeData;
	private ListView listView;
	private TextView groupChatButton, scoreButton;
	private ScoreTableView myRow;
	public HorizontalScrollView headerScroll;

	/**
	 * Registers a scroll area created after the initial build. If the last registered area is
	 * already scrolled, the new one is moved to the same offset in a runnable posted to listView,
	 * which runs after the current layout pass.
	 */
	public void addHViews(final ScoringSyncScrollView ch) {
		if (!scrollViews.isEmpty()) {
			int size = scrollViews.size();
			ScoringSyncScrollView scrollView = scrollViews.get(size - 1);
			final int scrollX = scrollView.getScrollX();
			if (scrollX != 0) {
				listView.post(new Runnable() {
					@Override
					public void run() {
						ch.smoothScrollTo(scrollX, 0);
					}
				});
			}
		}
		scrollViews.add(ch);
	}

	/**
	 * Shows the loading indicator, then posts a member-list change. ModifyMemberHandler handles
	 * the response.
	 */
	public void changePlayer() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new MemberListRequest(this),
				new ModifyMemberHandler(this));
	}

	/**
	 * Posts the play rule, win rule, top-level rule and the three bet point values together in one
	 * request.
	 */
	public void changeRule(int playRule, int winRule, int dingpingRule,
			int bitouPts, int bihePts, int biweiPts) {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new ScoringRulesRequest(this,
				playRule, winRule, dingpingRule, bitouPts, bihePts, biweiPts),
				new ScoringRulesCallback(this));
	}


	public void changeSubScoreCardGroup() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new GroupRequest(this), new GroupHandler(
				this));
	}

	/**
	 * The request constructor takes the in-half code before the out-half code. No loading
	 * indicator is shown here.
	 */
	public void changeSubScoreCardHalf(int outCourseType, int inCourseType) {
		InOutRequest request = new InOutRequest(this, inCourseType,
				outCourseType);
		InOutCallback scoreCardCallback = new InOutCallback(
				this);
		RequestManager.requestPost(activity, request, scoreCardCallback);
	}

	public void changeT(final int tType) {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new TplatformRequest(this,
				tType), new TplatformHandler(this));
	}

	public void exitScoreGame() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new ExitScorecardRequest(this),
				new ExitScorecardHandler(this));
	}


	public void getAllScoreHole() {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new HoleRequest(this),
				new HoleCallback(this));
	}

	public void getBallPartInfo(int courseId) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new ScoringCourseRequest(this, courseId),
				new CourseCallback(this));
	}

	/**
	 * The runnable is handed to the response handler together with this activity.
	 */
	public void getGiveParDetail(Runnable runnable) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new LetRodRequest(this),
				new ScoreRulesHandler(this, runnable));
	}

	public void getSubScoreCardDetail(int scorecardId, boolean refresh) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new ScorecardDetailRequest(this,
				scorecardId), new ScorecardDetailHandler(this, refresh));
	}

	public void getSuperScoreCardDetail(int superScoreCardId, boolean refresh) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new SuperScorecardDetailRequest(this, superScoreCardId), new SuperScorecardHandler(this, superScoreCardId, refresh));
	}


	/**
	 * Request code 100 returns the contacts picked to add. Result codes 8902 and 8904 are checked
	 * on every result, independent of the request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			if (data != null) {
				pickedContacts = (ArrayList<ChatUser>) data
						.getSerializableExtra("picked_contacts");
				if (pickedContacts != null) {
					// The new total must not exceed the play rule's limit. For example, with 2
					// players under rule 1 (maximum 2), picking 1 more gives 3 > 2, so the change
					// is rejected with a toast and players is left as it was.
					int memberCount = players.size()
							+ pickedContacts.size();
					if (memberCount <= maxPlayerCount()) {
						players.addAll(pickedContacts);
						changePlayer();
					} else {
						ToastUtil.show(activity, "所选成员总数大于是该玩法最大人数，修改成员失败",
								true, false);
					}
				}
			}
			break;
		default:
			break;
		}

		if (resultCode == 8902) {
			if (data != null) {
				// The play rule sent is the ruleType field; only the win and top-level rules come
				// from the result. Each point value defaults to 1 when absent.
				int winRule = data.getIntExtra("win_rule", -1);
				int dingpingRule = data.getIntExtra("dingping_rule", -1);

				int bitouPts = data.getIntExtra("bitou_pts", 1);
				int bihePts = data.getIntExtra("bihe_pts", 1);
				int biweiPts = data.getIntExtra("biwei_pts", 1);
				changeRule(ruleType, winRule, dingpingRule, bitouPts, bihePts,
						biweiPts);
			}
		} else if (resultCode == 8904) {
			if (data != null) {
				// Both half codes default to 0 when the extras are missing.
				int outType = data.getIntExtra("out_course_type", 0);
				int inType = data.getIntExtra("in_course_type", 0);
				changeSubScoreCardHalf(outType, inType);
			}
		}
	}

	/**
	 * Back first closes the menu popup, then leaves the grid's edit mode, and only then finishes
	 * with result 8899. gridAdapter must be non-null by this point.
	 */
	@Override
	public void onBackPressed() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		} else if (gridAdapter.editMode) {
			gridAdapter.editMode = false;
			gridAdapter.notifyDataSetChanged();
		} else {
			setResult(8899);
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == titleBack) {
			finish();
		} else if (view == titleRight) {
			showMenu(view);
		} else if (view == scoreButton) {
			if (scoreGameCheck()) {
				scoreGame();
			} else {
				showSubmitConfirm();
			}
		} else if (view == groupChatButton) {
			// Opens chat type 2 for the game's chat room id.
			String chatRoomId = superScorecard.chatroom_id;
			Intent intent = new Intent();
			intent.setClass(self, ChatActivity.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", chatRoomId);
			startActivity(intent);
		}else if(view == divideTeamButton){
			// The team dialog opens only when the player count suits the play rule.
			if(GolfUtils.isMembersFit(subScorecard.play_rules, players)){
				showDivideTeamDialog();
			}else{
				ToastUtil.show(activity, "所选人数与玩法要求不一致，请先选择适当人数好友", true, false);
			}
		}

	}

	private TextView divideTeamButton;

	/* 分组 */
	private void showDivideTeamDialog() {
		// Builds a team-split dialog whose grid uses a fresh CheckableMemberAdapter over players,
		// stored in playerAdapter. A single listener handles the random, confirm and cancel
		// buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = View.inflate(this,
				R.layout.golf_scoring_divide_team_dialog, null);
		builder.setView(layout);
		final Dialog dialog = builder.create();
		dialog.show();
		TextView sys = (TextView) layout.findViewById(R.id.random);
		TextView submit = (TextView) layout.findViewById(R.id.confirm);
		TextView cancel = (TextView) layout.findViewById(R.id.cancel);
		ExpandGridView gridView = (ExpandGridView) layout
				.findViewById(R.id.gridview_baoming);
		playerAdapter = new CheckableMemberAdapter(this, activity,
				R.layout.em_grid, players);
		gridView.setAdapter(playerAdapter);

		GroupDialogClickListener listener = new GroupDialogClickListener(this,
				sys, submit, dialog, cancel);
		sys.setOnClickListener(listener);
		submit.setOnClickListener(listener);
		cancel.setOnClickListener(listener);

	}

	/* 选择T台 */
	final void showTSelectorDialog() {
		// Builds a tee picker for the course. All five tee icons are passed to one listener, which
		// also receives the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = View.inflate(this,
				R.layout.golf_score_t_selector_menu, null);
		builder.setView(layout);
		final Dialog dialog = builder.create();
		dialog.show();
		ImageView goldT = (ImageView) layout.findViewById(R.id.gold_t);
		ImageView blueT = (ImageView) layout.findViewById(R.id.blue_t);
		ImageView whiteT = (ImageView) layout.findViewById(R.id.white_t);
		ImageView redT = (ImageView) layout.findViewById(R.id.red_t);
		ImageView blackT = (ImageView) layout.findViewById(R.id.black_t);
		// groundDetail.tplatform is a comma-separated list of tee codes. Codes 1 to 5 make gold,
		// blue, white, red and black visible; the layout decides the visibility of any icon not
		// listed.
		String[] tplatforms = groundDetail.tplatform.split(",");
		Set<String> tplatformSet = new HashSet<String>();
		Collections.addAll(tplatformSet, tplatforms);
		if (tplatformSet.contains("1")) {
			goldT.setVisibility(View.VISIBLE);
		}
		if (tplatformSet.contains("2")) {
			blueT.setVisibility(View.VISIBLE);
		}
		if (tplatformSet.contains("3")) {
			whiteT.setVisibility(View.VISIBLE);
		}
		if (tplatformSet.contains("4")) {
			redT.setVisibility(View.VISIBLE);
		}
		if (tplatformSet.contains("5")) {
			blackT.setVisibility(View.VISIBLE);
		}
		TplatformDialogListener listener = new TplatformDialogListener(this,
				dialog, goldT, blueT, whiteT, redT, blackT);
		goldT.setOnClickListener(listener);
		blueT.setOnClickListener(listener);
		whiteT.setOnClickListener(listener);
		redT.setOnClickListener(listener);
		blackT.setOnClickListener(listener);
	}

	/**
	 * Inflates the overflow menu and binds all five entries to one listener.
	 */
	private void showMenu(View anchor) {
		View menuView = View.inflate(this, R.layout.golf_scoring_menu, null);
		TextView modify = (TextView) menuView
				.findViewById(R.id.detail_menu_modify);
		TextView closeSignUp = (TextView) menuView
				.findViewById(R.id.detail_menu_close_baoming);
		TextView cancelGame = (TextView) menuView
				.findViewById(R.id.detail_menu_cancel_game);
		TextView exitSignUp = (TextView) menuView
				.findViewById(R.id.detail_menu_exit_baoming);
		TextView openSignUp = (TextView) menuView
				.findViewById(R.id.detail_menu_open_baoming);
		// 只有发起人可以关闭报名和取消比赛
		if (!isCurrentUserCreator()) {
			closeSignUp.setVisibility(View.GONE);
			cancelGame.setVisibility(View.GONE);
		}
		ScoringMenuListener listener = new ScoringMenuListener(this,
				modify, closeSignUp, cancelGame, exitSignUp, openSignUp);
		modify.setOnClickListener(listener);
		closeSignUp.setOnClickListener(listener);
		cancelGame.setOnClickListener(listener);
		exitSignUp.setOnClickListener(listener);
		openSignUp.setOnClickListener(listener);
		// The previous popup is passed in, and the result is stored so onBackPressed can dismiss
		// it.
		menuPopup = GolfUtils.showMenuPopupWindow(self, menuView, anchor,
				menuPopup);
	}

	protected View.OnClickListener clickListener = new ToastClickListener(this);
	private List<ChatUser> pickedContacts = new ArrayList<ChatUser>();

	/**
	 * Pushes one player's result for one hole into every table. A hole mark is updated when user
	 * id, half and hole number all match. Bet cells are written only when player.winner is above
	 * 0, so other results leave a cell as it was.
	 */
	private void updateHoleScores(int inOut,int hole_number,int top_level_cnt,ScorePlayer player) {
		
		for (ScoreTableView row : rows) {
			for (HoleScoreMarkView hole : row.holeCells) {
				if (hole.player.user_id == player.user_id
						&& hole.inOutType == inOut
						&& hole.holeNumber == hole_number) {
					hole.initData(player);
				}
			}

			for (ScoreCellView cell : row.rowFirst.cells) {
				if (cell.player.user_id == player.user_id
						&& cell.nineIndex == inOut
						&& cell.holeNumber == hole_number) {
					if (player.winner > 0) {// 如果非零 显示领跑
						// Under play rule 1 the first bet row shows the player's total score;
						// otherwise it shows the head-bet score.
						if (subScorecard.play_rules == 1) {
							cell.setData(player.total_score + "");
						} else {
							cell.setData(player.score_with_head + "");// 比头
						}
					}
				}
			}
			for (ScoreCellView cell : row.rowSecond.cells) {
				if (cell.player.user_id == player.user_id
						&& cell.nineIndex == inOut
						&& cell.holeNumber == hole_number) {
					if (player.winner > 0) {// 如果非零 显示领跑
						cell.setData(player.score_with_equal + "");// 比和
					}
				}
			}
			for (ScoreCellView cell : row.rowThird.cells) {
				if (cell.player.user_id == player.user_id
						&& cell.nineIndex == inOut
						&& cell.holeNumber == hole_number) {
					if (player.winner > 0) {// 如果非零 显示领跑
						cell.setData(player.score_with_end + "");// 比尾
					}
				}
			}
			for (ScoreCellView cell : row.rowAll.cells) {
				if (cell.player.user_id == player.user_id
						&& cell.nineIndex == inOut
						&& cell.holeNumber == hole_number) {
					if (player.winner > 0) {// 如果非零 显示领跑
						cell.setData(player.total_score + "");// 总杆
					}
				}
			}
		}
	}

	private int selectedIndex = -1;

	@Override
	protected void initViews() {
		titleName.setText("正在记分");
		showTitleBack();
		showTitleRight();
	}

	/**
	 * Binds the title bar and the three action buttons, all handled by onClick. It must run before
	 * reloadScorecard, which sets their visibility and enabled state.
	 */
	private void bindButtons() {
		super.bindTitleBar();

		groupChatButton = (TextView) findViewById(R.id.mygame_group_chat);
		scoreButton = (TextView) findViewById(R.id.mygame_score);
		divideTeamButton = (TextView)findViewById(R.id.divide_team);
				
		groupChatButton.setOnClickListener(this);
		scoreButton.setOnClickListener(this);
		divideTeamButton.setOnClickListener(this);
	}

	/**
	 * Rebuilds superPlayers from the game-level member list and leaves it empty when that list is
	 * missing.
	 */
	private void loadSuperPlayers() {
		superPlayers.clear();
		if (superScorecard != null && superScorecard.member_list != null) {
			for (Member member : superScorecard.member_list) {
				superPlayers.add(new ChatUser(member));
			}
		}
	}
	/**
	 * 是否完成记分
	 */
	final boolean isFinished() {
		// A status of 1 on the group scorecard means scoring is finished.
		return subScorecard.status == 1;
	}

	/**
	 * Applies handicap (let-stroke) data to the tables. The two made-by-me lists must be non-null
	 * and every member they name must have a row, because row fields are read without a null
	 * check. Rows for the current user are skipped in those two loops.
	 */
	void applyGiveInDetail(ScoreSheet detail) {

		// 给枪建议列表
		for (ScoreEntry item : detail.made_user_let_rod_2_member_list) {
			ScoreTableView row = GolfUtils.getRowById(item.memberId, rows);
			if (!GolfUtils.isMe(row.group)) {
				row.scoreHeader.beirangPoints.setVisibility(View.INVISIBLE);
				row.scoreHeader.initGiveIn(item);
				for (HoleScoreMarkView mark : row.holeCells) {
					mark.setGiveInInfo(item);
				}
			}

		}
		// 按洞的给枪建议列表
		for (HoleScore item : detail.made_user_let_rod_2_hole_list) {
			int memberId = item.memberId;
			int inOut = item.isMadeUserLetRod2InOut;
			int hole = item.holeNumber;
			ScoreTableView row = GolfUtils.getRowById(memberId, rows);
			if (!GolfUtils.isMe(row.group)) {
				for (HoleScoreMarkView mark : row.holeCells) {
					if (mark.inOutType == inOut && mark.holeNumber == hole) {
						mark.setGiveInInfo(item);
						row.scoreHeader.beirangPoints.setVisibility(View.INVISIBLE);
					}
				}
			}

		}
		// 他人给我让枪建议列表
		if (detail.is_made_user_let_rod_2_member_list != null
				&& detail.is_made_user_let_rod_2_member_list.size() > 0) {
			ScoreTableView row = GolfUtils.getRowById(MyApplication
					.getInstance().getGolfUserName(), rows);
			row.scoreHeader.beirangPoints.setVisibility(View.VISIBLE);
			row.scoreHeader.beirangPoints.setText("被让");
			for (HoleScoreMarkView mark : row.holeCells) {
				mark.beirangPoints.setVisibility(View.VISIBLE);
				mark.beirangPoints.setText("被让");
			}
		} else {
			ScoreTableView row = GolfUtils.getRowById(MyApplication
					.getInstance().getGolfUserName(), rows);
			row.scoreHeader.beirangPoints.setVisibility(View.INVISIBLE);
		}
		// 他人给我让枪分数
		if (detail.is_made_user_let_rod_2_hole_list != null
				&& detail.is_made_user_let_rod_2_hole_list.size() > 0) {
			for (HoleScore item : detail.is_made_user_let_rod_2_hole_list) {
				int memberId = item.memberId;
				int inOut = item.isMadeUserLetRod2InOut;
				int hole = item.holeNumber;
				ScoreTableView row = GolfUtils.getRowById(MyApplication
						.getInstance().getGolfUserName(), rows);
				for (HoleScoreMarkView mark : row.holeCells) {
					if (mark.inOutType == inOut && mark.holeNumber == hole) {
						row.scoreHeader.beirangPoints.setVisibility(View.VISIBLE);
						row.scoreHeader.beirangPoints.setText("被让");
					}
				}

			}
		}

	}

	/**
	 * Message handler shared with the rows built after it.
	 */
	private void createHandler() {
		handler = new ScoringMessageHandler(this);
	}

	/**
	 * Listens for "cmd_message_action" broadcasts once registerCommandReceiver runs. It is
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new ScoreChangeReceiver(this);

	/**
	 * Inflates the scorecard header and fills it only when both scorecards are present. The info
	 * section starts collapsed, and the arrow toggles it. The header takes container index 0 and
	 * detailLayout index 1, and player tables are appended after them. detailLayout is one reused
	 * instance; reloadScorecard's removeAllViews detaches it so it can be added again.
	 */
	private void addHeaderView() {
		View view = inflater.inflate(R.layout.golf_score_header, null);

		TextView grounName = (TextView) view
				.findViewById(R.id.ground_name);
		TextView time = (TextView) view.findViewById(R.id.time);
		TextView payer = (TextView) view
				.findViewById(R.id.creater_name);
		TextView count = (TextView) view
				.findViewById(R.id.players_count);
		TextView beilv = (TextView)view.findViewById(R.id.tv_beilv);
		TextView wanfa = (TextView)view.findViewById(R.id.wanfa);
		TextView tv_rule = (TextView)view.findViewById(R.id.rule);
		TextView arrow = (TextView)view.findViewById(R.id.arrow);
		LinearLayout ground_info_all = (LinearLayout)view.findViewById(R.id.ground_info_all);
		if (superScorecard != null && subScorecard != null) {
			grounName.setText(superScorecard.course_name);

			time.setText("开球时间:" + superScorecard.start_time);
			payer.setText("发起人:" + GolfUtils.getCreatorName(superScorecard.member_list));
			count.setText("比赛人数：" + superScorecard.member_cnt);
			beilv.setText("倍率:"+GolfUtils.getBeilvStr(subScorecard.win_rate));
			wanfa.setText("玩法："+GolfUtils.getWanfaName(subScorecard.play_rules));
			tv_rule.setText("规则："+GolfUtils.getCoachRule(subScorecard.coach_rules));
			
		}
		ground_info_all.setVisibility(View.GONE);
		arrow.setBackgroundResource(R.drawable.service_arrow_down);
		arrow.setOnClickListener(new ToggleLayoutListener(this,ground_info_all, arrow));	
		container.addView(view, 0);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = GolfUtils.dip2px(activity, 10);
		params.leftMargin = GolfUtils.dip2px(activity, 10);
		params.rightMargin = GolfUtils.dip2px(activity, 10);
		detailLayout.setOrientation(LinearLayout.VERTICAL);
		container.addView(detailLayout, 1, params);
	}

	/**
	 * 刷新记分数据
	 */

	final void refreshScores() {
		// Clears every mark and bet cell first, so holes absent from the new data do not keep old
		// values. It then repaints from holeData, which must be non-null because its hole list is
		// read before the later null check.
		updateRowIcons();
		for (ScoreTableView row : rows) {
			row.totalHeader.earse();
			for (HoleScoreMarkView scoreMark : row.holeCells) {
				scoreMark.eraser();
			}
			for (ScoreRowView betRow : new ScoreRowView[] { row.rowFirst, row.rowSecond, row.rowThird, row.rowAll }) {
				for (ScoreCellView cell : betRow.cells) {
					cell.setText("");
				}
			}
		}
		
		String curHole = subScorecard.current_hole;
		// 从已完成洞序列取最后一洞
		String finishSeq = subScorecard.finished_hole_seq;
		if (!TextUtils.isEmpty(finishSeq)) {
			String[] seqs = finishSeq.split(",");
			if (seqs != null && seqs.length > 0) {
				String[] items = seqs[seqs.length - 1].split(":");
				if (items != null && items.length == 2) {
					currentHole[0] = Integer.parseInt(items[0]);
					currentHole[1] = Integer.parseInt(items[1]);
				}
			}
		}

		for (ScorecardHole detail : holeData.hole_list) {
			int hole_number = detail.hole_number;
			int in_out_type = detail.in_out_type;
			// Only the hole matching currentHole supplies the top-level counts shown in the
			// labels.
			if (currentHole[0] == in_out_type && currentHole[1] == hole_number) {
				topLevelCount = detail.top_level_cnt;
				headTopLevelCount = detail.head_top_level_cnt;
				equalTopLevelCount = detail.equal_top_level_cnt;
				endTopLevelCount = detail.end_top_level_cnt;
			}
			if (detail != null && detail.member_list != null) {
				for (ScorePlayer player : detail.member_list) {
					updateHoleScores(in_out_type, hole_number,player.top_level_cnt, player);
				}
			}
			// Each table's totals are summed over all holes for that member. The bet totals are
			// floats, so ".0" is removed for display: 3.0 shows "3", while 2.5 stays "2.5". The
			// overall cell is head plus equal plus end.
			for (ScoreTableView scoreTableLayout : rows) {
				int memberId = scoreTableLayout.group.user_id;

				int totalClubCnt = 0;
				int totalpushCnt = 0;
				int pbbCnt = 0;
				float totalScoreWithHead = 0;
				float totalScoreWithEqual = 0;
				float totalScoreWithEnd = 0;
				if (holeData != null && holeData.hole_list != null) {
					for (ScorecardHole scoreDetail : holeData.hole_list) {
						// 每个人的部分统计数 每次都重置 加防止空
						if (scoreDetail == null || scoreDetail.member_list == null) {
							continue;
						}
						for (ScorePlayer player : scoreDetail.member_list) {
							if (player.user_id == memberId) {
								totalClubCnt += player.club_cnt;
								totalpushCnt += player.push_rod_cnt;
								pbbCnt += player.delta_par_cnt;
								totalScoreWithHead += player.score_with_head;
								totalScoreWithEqual += player.score_with_equal;
								totalScoreWithEnd += player.score_with_end;
							}
						}

					}
				}
				// 设置汇总数值
				scoreTableLayout.totalHeader.points.setText(totalClubCnt
						+ "");
				scoreTableLayout.totalHeader.tuiganPoints.setText(totalpushCnt
						+ "");
				scoreTableLayout.totalHeader.pointsThanIndex.setText(pbbCnt + "");
				scoreTableLayout.rowSecond.totalCell.setText((totalScoreWithEqual + "").replace(".0", ""));
				scoreTableLayout.rowFirst.totalCell.setText((totalScoreWithHead + "").replace(".0", ""));
				scoreTableLayout.rowThird.totalCell.setText((totalScoreWithEnd + "").replace(".0", ""));
				scoreTableLayout.rowAll.totalCell.setText(((totalScoreWithHead
						+ totalScoreWithEqual + totalScoreWithEnd) + "").replace(".0", ""));
			}
		}
		// Labels the bet rows by play rule. Rules 6 and 8 show each bet's own top-level count.
		// Rules 1, 2 and 3 label one row with topLevelCount. Rules 9, 10 and 11 show a plain
		// label. Any other rule shows three rows that share topLevelCount. The count is appended
		// only when the group is the same group and some top-level score exists.
		for (ScoreTableView row : rows) {
			if (subScorecard.play_rules == 6
					|| subScorecard.play_rules == 8) {

				row.rowSecond.nameCell
						.setText("比和"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:"
												+ equalTopLevelCount + ")")
										: ""));

				row.rowFirst.nameCell
						.setText("比头"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:" + headTopLevelCount + ")")
										: ""));
				row.rowThird.nameCell.setText("比尾"
						+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
								: "\n(顶平数量:" + endTopLevelCount + ")") : ""));

			} else if (subScorecard.play_rules == 1) {
				row.rowFirst
						.nameCell
						.setText("个人比杆"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:" + topLevelCount + ")")
										: ""));
			} else if (subScorecard.play_rules == 9) {
				row.rowFirst.nameCell.setText("个人比杆");
			} else if (subScorecard.play_rules == 2) {
				row.rowFirst
						.nameCell
						.setText("个人比洞"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:" + topLevelCount + ")")
										: ""));
			} else if (subScorecard.play_rules == 10) {
				row.rowFirst.nameCell.setText("个人比洞");
			} else if (subScorecard.play_rules == 3) {
				row.rowFirst
						.nameCell
						.setText("个人比杆洞"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:" + topLevelCount + ")")
										: ""));
			} else if (subScorecard.play_rules == 11) {
				row.rowFirst.nameCell.setText("个人比杆洞");
			} else {
				row.rowSecond.nameCell
						.setText("比和"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:" + topLevelCount + ")")
										: ""));

				row.rowFirst.nameCell
						.setText("比头"
								+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
										: "\n(顶平数量:" + topLevelCount + ")")
										: ""));
				row.rowThird.nameCell.setText("比尾"
						+ (isSameGroup() ? (hasNoTopLevelScores() ? ""
								: "\n(顶平数量:" + topLevelCount + ")") : ""));
			}
		}
	}

	/**
	 * True only when neither half has a top-level score.
	 */
	private boolean hasNoTopLevelScores() {
		return subScorecard.out_score_top_level == 0
				&& subScorecard.in_score_top_level == 0;
	}

	/**
	 * 是否为同组 影响文本显示是否要加顶平数
	 */
	private boolean isSameGroup() {
		return subScorecard.same_group == 1;
	}

	/**
	 * Refreshes each table's avatar from the matching group member. Tables without a match are
	 * left unchanged.
	 */
	private void updateRowIcons() {
		for (ScoreTableView row : rows) {
			Member member = findMemberByUserId(row.group.user_id);
			if (member != null) {
				row.setIconData(member);
			}
		}
	}

	/**
	 * Returns null when there is no match, or when the scan throws, for example because
	 * member_list is null.
	 */
	private Member findMemberByUserId(int user_id) {
		try {
			for (Member member : subScorecard.member_list) {
				if (member.user_id == user_id) {
					return member;
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	final void openStatistics() {
		// Marks that the statistics screen is being opened. onStop resets the flag.
		launchingDetail = true;
		Intent intent = new Intent();
		intent.setClass(self, ActivityScoresAndStatistics.class);
		intent.putExtra("scorecard_id", scorecardId);
		intent.putExtra("SuperScorecardDetail", superScorecard);
		intent.putExtra("SubScorecardDetail", subScorecard);
		intent.putExtra("groundDetail", groundDetail);
		startActivity(intent);
	}

	/**
	 * Requests the game detail again by its id, with refresh set to false.
	 */
	final void refreshSuperScoreCard() {
		getSuperScoreCardDetail(superScorecard.super_scorecard_id, false);
	}

	private boolean launchingDetail = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: activity, container, detailLayout and inflater must exist before
		// reloadScorecard, because addHeaderView uses all four. The handler is created only after
		// the reload.
		activity = this;
		setContentView(R.layout.golf_activity_scoring);
		container = (LinearLayout) findViewById(R.id.cb_public);
		detailLayout = new LinearLayout(activity);
		detailLayout.setBackgroundResource(R.drawable.bg_edittext_normal_title);
		inflater = LayoutInflater.from(self);
		bindButtons();
		reloadScorecard(false);
		createHandler();
		registerCommandReceiver();
		EMChat.getInstance().setAppInited();

	}

	@Override
	protected void onDestroy() {
		// The receiver registered in onCreate is unregistered here, so broadcasts stop once the
		// activity is destroyed.
		super.onDestroy();
		if (receiver != null) {
			self.unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		launchingDetail = false;
	}

	/**
	 * 同步所有横向滚动区域的位置
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Skips headerScroll, the area being scrolled, and moves every other registered area to
		// the same offset. A GONE area is made visible just for the scroll call and then hidden
		// again, so it is already in place when shown.
		for (ScoringSyncScrollView scrollView : scrollViews) {
			// 防止重复滑动
			if (headerScroll != scrollView) {
				if (scrollView.getVisibility() == View.GONE) {
					scrollView.setVisibility(View.VISIBLE);
					scrollView.smoothScrollTo(l, t);
					scrollView.setVisibility(View.GONE);
				} else {
					scrollView.smoothScrollTo(l, t);
				}
			}
		}
	}

	/**
	 * Registers the receiver field for "cmd_message_action".
	 */
	private void registerCommandReceiver() {
		IntentFilter intentFilter = new IntentFilter("cmd_message_action");
		self.registerReceiver(receiver, intentFilter);
	}

	public void scoreGame() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new FinishScorecardRequest(this),
				new FinishScorecardHandler(this));
	}

	/**
	 * True only when the number of comma-separated entries in finished_hole_seq equals the holes
	 * in play: 9 for one half, 18 for a round (type 3). For example, nine entries under type 1
	 * pass. Repeated entries still count.
	 */
	public boolean scoreGameCheck() {
		int count = 9;
		if (superScorecard.in_out_course_type == 3) {
			count = 18;
		}
		String finishSeq = subScorecard.finished_hole_seq;
		if (!TextUtils.isEmpty(finishSeq)) {
			String[] seqs = finishSeq.split(",");
			if (seqs != null && seqs.length == count) {// 打满洞数
				return true;
			}
		}
		return false;
	}

	private void showSubmitConfirm() {
		GolfUtils.showSimpleDialog(null, "您未完成十八洞记分，确认提交成绩吗",
				activity, new NoopDialogListener(this),
				new ConfirmScoreGameListener(this));
	}

	/**
	 * Only the first member with role 0 is checked. The result is true only if that member is the
	 * current user, and false when no member has role 0.
	 */
	private boolean isCurrentUserCreator() {
		boolean is = false;
		for (Member u : subScorecard.member_list) {
			if (u.user_role == 0) {
				if (u.user_id == MyApplication.getInstance().getGolfUserName()) {
					is = true;
				}
				break;
			}
		}
		return is;
	}

	/**
	 * Limits by play rule: 2 for rules 1 to 3, 3 for rules 4 and 5, 4 for rules 6 to 8, unlimited
	 * for 9 to 12. Any other rule returns 0, so any non-empty member list fails the check.
	 */
	private int maxPlayerCount() {
		int maxCount = 0;
		switch (subScorecard.play_rules) {
		case 1:
		case 2:
		case 3:
			maxCount = 2;
			break;

		case 4:
		case 5:
			maxCount = 3;
			break;

		case 6:
		case 7:
		case 8:
			maxCount = 4;
			break;

		case 9:
		case 10:
		case 11:
		case 12:
			maxCount = Integer.MAX_VALUE;
			break;

		}
		return maxCount;
	}

	/**
	 * Lists strokes given to the current user for one hole: the per-hole entries matching the half
	 * and hole, followed by every member-level entry. giveInDetail and its per-hole list must be
	 * non-null. When the result is empty, a toast is shown instead of the dialog.
	 */
	void showLetRodDetail(int inOut, int hole) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = View.inflate(this,
				R.layout.golf_scoring_ranggan_detail_dialog, null);
		builder.setView(layout);
		final Dialog dialog = builder.create();

		ListView list = (ListView) layout.findViewById(R.id.list);
		List<ScoreEntry> data = new ArrayList<ScoreEntry>();
		for (HoleScore item : giveInDetail.is_made_user_let_rod_2_hole_list) {
			if (inOut == item.isMadeUserLetRod2InOut && hole == item.holeNumber) {
				data.add(item);
			}
		}
		if (giveInDetail.is_made_user_let_rod_2_member_list != null
				&& giveInDetail.is_made_user_let_rod_2_member_list.size() > 0) {
			data.addAll(giveInDetail.is_made_user_let_rod_2_member_list);
		}

		if (data != null && data.size() > 0) {
			ScoreDetailBasicAdapter adapter = new ScoreDetailBasicAdapter(
					activity, subScorecard.member_list, data);
			list.setAdapter(adapter);

			dialog.show();
		} else {

			ToastUtil.show(activity, "无让杆数据", true, false);
		}

	}

	/**
	 * Shows only the member-level strokes given to the current user, or a toast when there are
	 * none.
	 */
	final void showLetRodList() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View layout = View.inflate(this,
				R.layout.golf_scoring_ranggan_detail_dialog, null);
		builder.setView(layout);
		final Dialog dialog = builder.create();

		ListView list = (ListView) layout.findViewById(R.id.list);
		List<ScoreEntry> list2 = giveInDetail.is_made_user_let_rod_2_member_list;
		if (list2 != null && list2.size() > 0) {
			ScoreDetailAdapter adapter = new ScoreDetailAdapter(activity,
					subScorecard.member_list, list2);
			list.setAdapter(adapter);

			dialog.show();
		} else {
			ToastUtil.show(activity, "无让杆数据", true, false);
		}
	}
}
