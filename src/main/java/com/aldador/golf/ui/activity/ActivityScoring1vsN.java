/*
 * Runs the live scoring screen for a 1-vs-N golf game, built from a parent game (GameDetail) and
 * this player's own scorecard (ScorecardInfo). reloadScorecard draws the header and hole-number
 * row, then fetches course detail. The course detail feeds the distance, par, index and per-player
 * rows, which are stored in rows and scrollAreas. Every horizontally scrolling row is kept in
 * scrollAreas, so a scroll in one row is copied to all the others. Server data is painted onto the
 * rows by applyScoreCard (strokes and pair scores) and applyGiveInDetail (handicap labels). Rule,
 * member, half-course and tee changes are posted through RequestManager, each with its own
 * response handler.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.ui.adapter.ScoreDetailAdapter;
import com.aldador.golf.ui.adapter.ScoreDetailBasicAdapter;
import com.aldador.golf.ui.views.handicap.HoleHeaderRow;
import com.aldador.golf.ui.views.handicap.HoleScoreView;
import com.aldador.golf.ui.views.handicap.PlayerRowView;
import com.aldador.golf.ui.views.handicap.ScoreMarkView;
import com.aldador.golf.ui.views.handicap.ScoreRowView;
import com.aldador.golf.ui.views.handicap.ScoreTitleRow;
import com.aldador.golf.ui.views.handicap.ScoringGroupView;
import com.aldador.golf.ui.views.handicap.SyncScrollView;
import com.aldador.golf.ui.views.handicap.TotalRow;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChat;

import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.HoleDetailResponse;
import common.net.api.model.scorecard.HoleScore;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.PairScore;
import common.net.api.model.scorecard.RoundStats;
import common.net.api.model.scorecard.ScoreEntry;
import common.net.api.model.scorecard.ScoreSheet;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.scorecard.ScorecardMemberStats;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the shared state that the request and response helpers built with this activity read and
 * write: both scorecards, the course detail, the row views and the handicap data.
 */
public class ActivityScoring1vsN extends BaseActivity {

	private LinearLayout contentLayout;

	private LinearLayout infoLayout;

	private LayoutInflater inflater;

	/**
	 * ScoringGroupView per member in display order, with the current user's row first when one is
	 * found; cleared on every reloadScorecard and scanned by the apply and refresh methods.
	 */
	private List<ScoringGroupView> rows = new ArrayList<ScoringGroupView>();

	/**
	 * ChatUser wrappers rebuilt from subScorecard.member_list on each reload; onActivityResult
	 * also appends picked contacts here before posting the member update.
	 */
	ArrayList<ChatUser> players = new ArrayList<ChatUser>();

	/**
	 * Read from the launching intent only on a non-refresh reload; a refresh keeps whatever value
	 * is already held here.
	 */
	GameDetail superScorecard;

	ScorecardInfo subScorecard;

	public Handler handler;

	public HorizontalScrollView mainScrollView;

	/**
	 * Every horizontally scrolling area on screen, in registration order; onScrollChanged uses it
	 * to fan out scroll offsets, and addHViews reads its last entry.
	 */
	protected List<SyncScrollView> scrollAreas = new ArrayList<SyncScrollView>();

	/**
	 * Set by bindCurrentMember and read by addDistanceRow for the tee platform, so
	 * bindCurrentMember must run before any distance row is built.
	 */
	Member myMember;

	protected View.OnClickListener clickListener = new TextClickListener(this);

	private TextView scoreView;

	private TextView divideTeamView;

	private TextView groupChatView;

	private ScoringGroupView myScoreRow;

	int scorecardId;

	/**
	 * Registered for the "cmd_message_action" broadcast in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver messageReceiver = new OneVsNScoreChangeReceiver(this);

	private ListView listView;

	ArrayList<ChatUser> superPlayers = new ArrayList<ChatUser>();

	GridView gridView;

	PlayerGridAdapter gridAdapter;

	PopupWindow popupWindow;

	private List<ChatUser> pickedContacts = new ArrayList<ChatUser>();

	/**
	 * Passed unchanged as the halfType argument of changeRule when the rule editor returns, so it
	 * keeps the half setting while the other rule values come from the result.
	 */
	int currentRule;

	/**
	 * Handicap data read by both give-in dialogs and by applyGiveInDetail; it must be loaded
	 * before either dialog opens.
	 */
	ScoreSheet giveInDetail;

	CheckablePlayerAdapter scoreRecorder;

	/**
	 * Course detail with par, index, tee distances and the tee platform list; addHoleParRow,
	 * addHoleIndexRow, addDistanceRow, showTPlatformDialog and addPlayerRows all read it.
	 */
	CourseDetail groundDetail;

	Activity activity;

	private int selectedIndex = -1;

	/**
	 * The offset comes from the last area already in the list, read before the new view is added.
	 * If that offset is non-zero, a runnable carrying it is posted to listView so the new view can
	 * be moved to match. For example, rows at x=240 lead to a post with 240, while x=0 posts
	 * nothing.
	 */
	public void addHViews(SyncScrollView view) {
		if (!scrollAreas.isEmpty()) {
			int size = scrollAreas.size();
			int srcollPos = scrollAreas.get(size - 1).getScrollX();
			if (srcollPos != 0) {
				listView.post(new OneVsNScrollRunnable(this, view, srcollPos));
			}
		}
		scrollAreas.add(view);
	}

	/**
	 * Posts the member update after players has been extended locally; the loading indicator is
	 * shown before the request goes out.
	 */
	public void changePlayer() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new UpdateMembersRequest(this),
				new UpdateMembersHandler(this));
	}

	/**
	 * All six rule values are handed to UpdateRulesRequest in the order received, and
	 * UpdateRulesHandler is the callback.
	 */
	public void changeRule(int halfType, int winType, int dingpingType,
			int bitiruRange, int bihe_point, int biuwei_point) {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new UpdateRulesRequest(this,
				halfType, winType, dingpingType, bitiruRange, bihe_point,
				biuwei_point), new UpdateRulesHandler(this));
	}

	public void changeSubScoreCardGroup() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new GroupMembersRequest(this),
				new GroupUpdateHandler(this));
	}

	/**
	 * The request constructor takes in_course_type before out_course_type, the reverse of this
	 * method's parameters. Unlike its siblings, this method shows no loading indicator, and it
	 * uses the activity field set in onCreate.
	 */
	public void changeSubScoreCardHalf(int out_course_type, int in_course_type) {
		OneVsNInOutRequest request = new OneVsNInOutRequest(this, in_course_type,
				out_course_type);
		HalfScoreCardUpdateHandler handler = new HalfScoreCardUpdateHandler(this);
		RequestManager.requestPost(activity, request, handler);
	}

	/**
	 * Posts the chosen tee platform value, the same value whose distances addDistanceRow later
	 * selects.
	 */
	public void changeT(int tPlatform) {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new UpdateTPlatformRequest(this,
				tPlatform), new UpdateTPlatformHandler(this));
	}

	public void exitScoreGame() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new OneVsNExitScorecardRequest(this),
				new OneVsNExitScorecardHandler(this));
	}

	/**
	 * Uses a GET rather than a POST and hands the hole list to HoleListResponseHandler.
	 */
	public void getAllScoreHole() {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new ScoreHoleRequest(this),
				new HoleListResponseHandler(this));

	}

	/**
	 * Requests course detail for courseId; the rows that need groundDetail can only be built once
	 * this response has arrived.
	 */
	public void getBallPartInfo(int courseId) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new OneVsNCourseDetailRequest(this, courseId),
				new HoleParResponseHandler(this));
	}

	/**
	 * The runnable is handed to ScoreDetailHandler together with the request, so the caller
	 * decides what happens after the give-in detail loads.
	 */
	public void getGiveParDetail(Runnable runnable) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new LetRodUrlRequest(this), new ScoreDetailHandler(
				this, runnable));
	}

	/**
	 * The boolean is handed through to OneVsNScorecardDetailHandler unchanged.
	 */
	public void getSubScoreCardDetail(int scorecardId, boolean b) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new OneVsNScorecardUrlRequest(this,
				scorecardId), new OneVsNScorecardDetailHandler(this, b));

	}

	/**
	 * Both the id and the flag are handed to OneVsNSuperScorecardHandler along with the request.
	 */
	public void getSuperScoreCardDetail(int superScorecardId, boolean b) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new OneVsNSuperScorecardUrlRequest(this,
				superScorecardId), new OneVsNSuperScorecardHandler(this,
				superScorecardId, b));

	}

	// 新增成员
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 100 is the contact picker. The result-code checks further down run for any
		// request code, so a result can match both parts.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			if (data != null) {
				pickedContacts = (ArrayList<ChatUser>) data
						.getSerializableExtra("picked_contacts");
				if (pickedContacts != null) {
					// Caps the total head count by play rule. With play_rules 4 (max 3), 2 players
					// plus 2 picked gives 4 > 3, so a toast is shown and players is left
					// unchanged. An unknown rule gives a max of 0, which rejects any pick.
					if (players.size() + pickedContacts.size() > getMaxPlayers()) {
						// 所选成员大于最大人数
						ToastUtil.show(
								activity,
								"所选成员总数大于是该玩法最大人数，修改成员失败",
								true, false);
					} else {
						// players grows before the request is posted; if the request fails, the
						// local list keeps the added contacts.
						players.addAll(pickedContacts);
						changePlayer();
					}
				}
			}
			break;
		default:
			break;
		}
		// Missing extras default to 0 here, so a result without course types still posts a half
		// update with 0 for both.
		if (resultCode == 8904) {
			if (data != null) {
				int out_course_type = data.getIntExtra("out_course_type", 0);
				int in_course_type = data.getIntExtra("in_course_type", 0);
				changeSubScoreCardHalf(out_course_type, in_course_type);
			}
		} else if (resultCode == 8902) {
			if (data != null) {

				// The win and flat-score rules default to -1 and the three point values default to
				// 1 when the extra is absent.
				int win_rule = data.getIntExtra("win_rule", -1);
				int dingping_rule = data.getIntExtra("dingping_rule", -1);
				int bitou_pts = data.getIntExtra("bitou_pts", 1);
				int bihe_pts = data.getIntExtra("bihe_pts", 1);
				int biwei_pts = data.getIntExtra("biwei_pts", 1);

				changeRule(currentRule,
						win_rule,
						dingping_rule,
						bitou_pts,
						bihe_pts, biwei_pts);

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back is handled in layers: an open menu popup closes first, then grid delete mode is
		// left, and only then does the screen finish with result 8899.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else if (gridAdapter.deleteMode) {
			gridAdapter.deleteMode = false;
			gridAdapter.notifyDataSetChanged();
		} else {
			setResult(8899);
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == titleBack) {
			finish();
		} else if (v == titleRight) {
			showScoringMenu(v);
		} else if (v == scoreView) {
			// 记分
			if (scoreGameCheck()) {
				scoreGame();
			} else {
				showSubmitConfirm();
			}
		} else if (v == groupChatView) {
			// Opens the game's chat room in ChatActivity with chatType 2 and the parent game's
			// chatroom_id as groupId.
			String chatroom_id = superScorecard.chatroom_id;
			Intent intent = new Intent();
			intent.setClass(self, ChatActivity.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", chatroom_id);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// findViews binds scoreView, which reloadScorecard then disables when my status is not
		// 1, so it must run first.
		super.onCreate(savedInstanceState);
		// activity must be assigned before infoLayout is created and before any request helper
		// reads it.
		activity = this;
		setContentView(R.layout.golf_activity_scoring);
		contentLayout = (LinearLayout) findViewById(R.id.cb_public);
		infoLayout = new LinearLayout(activity);
		infoLayout.setBackgroundResource(R.drawable.bg_edittext_normal_title);

		inflater = LayoutInflater.from(self);
		findViews();
		reloadScorecard(false);
		initHandler();
		registerMessageReceiver();

		// Tells the EMChat SDK that the app has been initialised, after the receiver is
		// registered.
		EMChat.getInstance().setAppInited();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver that registerMessageReceiver set up in onCreate.
		if (messageReceiver != null) {
			self.unregisterReceiver(messageReceiver);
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

	/**
	 * Copies the offset to every registered area except mainScrollView, using smoothScrollTo so
	 * all rows animate to the same column.
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		for (SyncScrollView scrollView : scrollAreas) {
			if (mainScrollView != scrollView) {
				scrollView.smoothScrollTo(l, t);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void scoreGame() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new OneVsNFinishScorecardRequest(this),
				new SubmitScoreCardHandler(this));
	}

	public boolean scoreGameCheck() {
		final int hole_total_cnt;
		// in_out_course_type 3 means both halves, so 18 holes are expected; any other value
		// expects 9.
		if (superScorecard.in_out_course_type == 3) {
			hole_total_cnt = 18;
		} else {
			hole_total_cnt = 9;
		}
		String finished_hole_seq = subScorecard.finished_hole_seq;
		if (!TextUtils.isEmpty(finished_hole_seq)) {
			// Counts the comma-separated entries only. For example, "1,2,3" gives 3, which is not
			// 18 on a full round, so the method returns false. An empty or null string also
			// returns false.
			String[] finishHoleSeqArr = finished_hole_seq.split(",");
			if (finishHoleSeqArr != null
					&& finishHoleSeqArr.length == hole_total_cnt) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Shows a tee picker with one icon per colour. Each id in the course's comma list makes its
	 * icon visible: "1" gold, "2" blue, "3" white, "4" red, "5" black. For example, "1,3" shows
	 * gold and white. All five icons share one TplatformClickListener, which also holds the
	 * dialog.
	 */
	final void showTPlatformDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View view = View.inflate(this, R.layout.golf_score_t_selector_menu, null);
		builder.setView(view);
		final Dialog dialog = builder.create();
		dialog.show();

		final ImageView gold_t = (ImageView) view.findViewById(R.id.gold_t);
		final ImageView blue_t = (ImageView) view.findViewById(R.id.blue_t);
		final ImageView white_t = (ImageView) view.findViewById(R.id.white_t);
		final ImageView red_t = (ImageView) view.findViewById(R.id.red_t);
		final ImageView black_t = (ImageView) view.findViewById(R.id.black_t);

		String[] ttypes = groundDetail.tplatform.split(",");
		Set<String> tplatformList = new HashSet<String>();
		Collections.addAll(tplatformList, ttypes);

		if (tplatformList.contains("1")) {
			gold_t.setVisibility(View.VISIBLE);
		}
		if (tplatformList.contains("2")) {
			blue_t.setVisibility(View.VISIBLE);
		}
		if (tplatformList.contains("3")) {
			white_t.setVisibility(View.VISIBLE);
		}

		if (tplatformList.contains("4")) {
			red_t.setVisibility(View.VISIBLE);
		}

		if (tplatformList.contains("5")) {
			black_t.setVisibility(View.VISIBLE);
		}

		TplatformClickListener listener = new TplatformClickListener(this, dialog, gold_t,
				blue_t, white_t, red_t, black_t);
		gold_t.setOnClickListener(listener);
		blue_t.setOnClickListener(listener);
		white_t.setOnClickListener(listener);
		red_t.setOnClickListener(listener);
		black_t.setOnClickListener(listener);
	}

	/**
	 * Returns the first member for which GolfUtils.isMe is true, or null if the list has none.
	 */
	private Member findMyMember(List<Member> member_list) {
		Member myMember = null;
		for (Member item : member_list) {
			if (GolfUtils.isMe(item)) {
				myMember = item;
				break;
			}
		}
		return myMember;
	}

	/**
	 * Lists the give-in entries that apply to the current user on one hole: the hole-level entries
	 * for that half and hole, followed by every member-level entry.
	 */
	void showGiveInDetailDialog(int inoutType, int holeNumber) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View view = View.inflate(this, R.layout.golf_scoring_ranggan_detail_dialog, null);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		dialog.show();
		ListView listview = (ListView) view.findViewById(R.id.list);
		List<ScoreEntry> filteredList = new ArrayList<ScoreEntry>();

		// Matches the half against item.isMadeUserLetRod2InOut and the hole against item.holeNumber, the same
		// field mapping that applyGiveInDetail uses.
		for (HoleScore item : giveInDetail.is_made_user_let_rod_2_hole_list) {
			if (inoutType == item.isMadeUserLetRod2InOut) {
				if (holeNumber == item.holeNumber) {
					filteredList.add(item);
				}
			}
		}
		
		// Member-level entries are appended whatever hole was tapped, because they apply to all
		// holes.
		if (giveInDetail.is_made_user_let_rod_2_member_list != null
				&& giveInDetail.is_made_user_let_rod_2_member_list.size() > 0) {
			filteredList.addAll(giveInDetail.is_made_user_let_rod_2_member_list);
		}
		
		listview.setAdapter(new ScoreDetailBasicAdapter(activity, subScorecard.member_list,
				filteredList));
	}

	/**
	 * Scans every cell of every row and refreshes only the cells whose player, half and hole all
	 * match the stats, so one stats object can update at most the matching cells.
	 */
	private void refreshMemberHole(int hole_group_index, int hole_index,
			RoundStats memberStats) {
		for (ScoringGroupView row : rows) {
			for (ScoreMarkView view : row.holeCells) {
				if (view.player.user_id == memberStats.user_id
						&& view.halfType == hole_group_index
						&& view.holeNumber == hole_index) {
					view.initData1vsN(memberStats);
				}
			}
		}
	}

	/**
	 * Only the current user's row shows pair results. A pair is written when user_id_1 is the
	 * current user and user_id_2 is that member row's player. Only pairs with winner > 0 are
	 * written, into the cell with the matching half and hole, as total_score text.
	 */
	private void updateHoleScore(int hole_group_index, int hole_index,
			PairScore score) {

		for (ScoringGroupView row : rows) {
			if (GolfUtils.isMe(row.player)) {
				for (PlayerRowView playerRow : row.memberRows) {

					if (playerRow.player.user_id == score.user_id_2
							&& score.user_id_1 == MyApplication.getInstance()
									.getGolfUserName()) {
						if (score.winner > 0) {
							for (HoleScoreView holeScoreView : playerRow.holeViews) {
								if (holeScoreView.side == hole_group_index
										&& holeScoreView.holeIndex == hole_index) {
									holeScoreView.setData(""
											+ score.total_score);
								}
							}
						}
					}
				}
			}
		}
	}

	private void showScoringMenu(View v) {
		View menu_main = View.inflate(this, R.layout.golf_scoring_menu, null);
		TextView detail_menu_modify = (TextView) menu_main
				.findViewById(R.id.detail_menu_modify);
		TextView detail_menu_close_baoming = (TextView) menu_main
				.findViewById(R.id.detail_menu_close_baoming);
		TextView detail_menu_cancel_game = (TextView) menu_main
				.findViewById(R.id.detail_menu_cancel_game);
		TextView detail_menu_exit_baoming = (TextView) menu_main
				.findViewById(R.id.detail_menu_exit_baoming);
		TextView detail_menu_open_baoming = (TextView) menu_main
				.findViewById(R.id.detail_menu_open_baoming);

		// Non-creators lose the close-registration and cancel-game entries; the other three
		// entries stay for everyone.
		if (!isCreator()) {
			detail_menu_close_baoming.setVisibility(View.GONE);
			detail_menu_cancel_game.setVisibility(View.GONE);
		}

		View.OnClickListener scoringMenuClickListener = new ScoreMenuClickListener(
				this, detail_menu_modify, detail_menu_close_baoming,
				detail_menu_cancel_game, detail_menu_exit_baoming,
				detail_menu_open_baoming);

		detail_menu_modify.setOnClickListener(scoringMenuClickListener);
		detail_menu_close_baoming.setOnClickListener(scoringMenuClickListener);
		detail_menu_cancel_game.setOnClickListener(scoringMenuClickListener);
		detail_menu_exit_baoming.setOnClickListener(scoringMenuClickListener);
		detail_menu_open_baoming.setOnClickListener(scoringMenuClickListener);

		// The previous popup is handed in and the result is stored back, so onBackPressed can
		// dismiss whichever popup is showing.
		popupWindow = GolfUtils.showMenuPopupWindow(self, menu_main, v,
				popupWindow);
	}

	/**
	 * Paints handicap markers in four passes. Strokes the current user gives others, per member
	 * and then per hole, are set on those members' rows. Strokes the current user receives are
	 * shown as the "被让" label, on every cell when given per member, or on the header only when
	 * given per hole. Rows are looked up by member id through GolfUtils.getRowById1vsN.
	 */
	void applyGiveInDetail(ScoreSheet giveInDetail) {
		for (ScoreEntry entry : giveInDetail.made_user_let_rod_2_member_list) {
			int memberId = entry.memberId;
			ScoringGroupView row = GolfUtils.getRowById1vsN(memberId, rows);
			// The current user's row is skipped in the two giving passes; its own labels are set
			// by the receiving passes below.
			if (!GolfUtils.isMe(row.player)) {
				row.header.handicapText.setVisibility(View.INVISIBLE);
				row.header.initGiveIn(entry);
				for (ScoreMarkView item : row.holeCells) {
					item.setGiveInInfo(entry);
				}
			}
		}

		for (HoleScore entry : giveInDetail.made_user_let_rod_2_hole_list) {
			int memberId = entry.memberId;
			int holeGroupIndex = entry.isMadeUserLetRod2InOut;
			int holeNumberIndex = entry.holeNumber;
			ScoringGroupView row = GolfUtils.getRowById1vsN(memberId, rows);
			if (!GolfUtils.isMe(row.player)) {
				for (ScoreMarkView item : row.holeCells) {
					if (item.halfType == holeGroupIndex
							&& item.holeNumber == holeNumberIndex) {
						item.setGiveInInfo(entry);
						row.header.handicapText.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

		// Receiving strokes for the whole round marks the header and every cell of the current
		// user's row; otherwise the header label is hidden.
		if (giveInDetail.is_made_user_let_rod_2_member_list != null && giveInDetail.is_made_user_let_rod_2_member_list.size() > 0) {
			int memberId = MyApplication.getInstance()
					.getGolfUserName();
			ScoringGroupView row = GolfUtils.getRowById1vsN(memberId, rows);
			row.header.handicapText.setVisibility(View.VISIBLE);
			row.header.handicapText.setText("被让");
			for (ScoreMarkView item : row.holeCells) {
				item.handicapText.setVisibility(View.VISIBLE);
				item.handicapText.setText("被让");
			}
		}else{
			ScoringGroupView row = GolfUtils.getRowById1vsN(MyApplication.getInstance()
					.getGolfUserName(), rows);
			row.header.handicapText.setVisibility(View.INVISIBLE);
		}
		if (giveInDetail.is_made_user_let_rod_2_hole_list != null && giveInDetail.is_made_user_let_rod_2_hole_list.size() > 0) {
			// The row is always the current user's, whatever memberId the entry carries; only the
			// entry's half and hole are matched against that row's cells.
			for (HoleScore entry : giveInDetail.is_made_user_let_rod_2_hole_list) {
				int memberId = entry.memberId;
				int holeGroupIndex = entry.isMadeUserLetRod2InOut;
				int holeNumberIndex = entry.holeNumber;
				ScoringGroupView row = GolfUtils.getRowById1vsN(MyApplication.getInstance()
						.getGolfUserName(), rows);
				for (ScoreMarkView item : row.holeCells) {
					if (item.halfType == holeGroupIndex
							&& item.holeNumber == holeNumberIndex) {
						row.header.handicapText.setVisibility(View.VISIBLE);
						row.header.handicapText.setText("被让");
					}
				}
			}
		}

	}

	/**
	 * Erases every row first, so cells absent from the response end up blank rather than stale.
	 * Then, for each hole, it refreshes the matching cells, recomputes each row's three totals
	 * and, when pair scores exist, writes hole results and the running pair totals.
	 */
	void applyScoreCard(HoleDetailResponse data) {
		// reset all rows
		for (ScoringGroupView row : rows) {
			row.playerItem.earse();
			for (ScoreMarkView cell : row.holeCells) {
				cell.earse();
			}
		}

		for (ScorecardMemberStats item : data.hole_list) {
			if (item != null && item.member_par_list != null) {
				int hole_index = item.hole_number;
				int hole_group_index = item.in_out_type;

				if (item != null && item.member_par_list != null) {
					for (RoundStats memberStats : item.member_par_list) {
						refreshMemberHole(hole_group_index, hole_index,
								memberStats);
					}
				}
				// The totals are summed over the whole hole_list on every pass, so the result does
				// not depend on the current hole. For example, club_cnt values of 4 and 5 on two
				// holes give a points total of "9".
				for (ScoringGroupView row : rows) {
					int user_id = row.player.user_id;
					int birDie = 0;
					int maxOneBirDie = 0;
					int birDieDiff = 0;
					if (data != null && data.hole_list != null) {
						for (ScorecardMemberStats item_1 : data.hole_list) {
							if (item_1 != null && item_1.member_par_list != null) {
								for (RoundStats player : item_1.member_par_list) {
									if (player.user_id == user_id) {
										birDie = birDie + player.club_cnt;
										maxOneBirDie = maxOneBirDie
												+ player.push_rod_cnt;
										birDieDiff = birDieDiff
												+ player.delta_par_cnt;
									}
								}
							}
						}
					}
					row.playerItem.points.setText(birDie + "");
					row.playerItem.pushPointsText.setText(maxOneBirDie + "");
					row.playerItem.rankPointsText.setText(birDieDiff + "");
				}

				if (item != null && item.member_score_list != null) {
					for (PairScore score : item.member_score_list) {
						updateHoleScore(hole_group_index, hole_index, score);
					}

					for (ScoringGroupView row : rows) {
						if (GolfUtils.isMe(row.player)) {
							for (PlayerRowView playerRow : row.memberRows) {
								// Adds up total_score across all holes for the pair of the current
								// user (user_id_1) and this row's member (user_id_2).
								float result = 0.0F;

								int user_id = playerRow.player.user_id;
								for (ScorecardMemberStats item_1 : data.hole_list) {
									List<PairScore> score_list = item_1.member_score_list;
									if (score_list == null) continue;
									for (PairScore score : score_list) {
										if (score.user_id_2 == user_id
												&& score.user_id_1 == MyApplication
														.getInstance()
														.getGolfUserName()) {
											result = result + score.total_score;
										}
									}
								}
								// Removes the ".0" that float concatenation adds, so 3.0 shows as
								// "3" while 2.5 stays "2.5".
								playerRow.scoreView.setText((result + "").replace(".0", ""));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Clears all views and both row lists before rebuilding, so the rows and scroll areas built
	 * afterwards start from empty. With isRefreshTag false, both scorecards and the id are read
	 * from the intent; with true, the held ones are reused. The player rows are added later, once
	 * the course detail requested by loadBallData is available.
	 */
	void reloadScorecard(boolean isRefreshTag) {
		infoLayout.removeAllViews();
		contentLayout.removeAllViews();
		rows.clear();
		scrollAreas.clear();

		if (!isRefreshTag) {
			superScorecard = (GameDetail) getIntent()
					.getSerializableExtra("SuperScorecardDetail");
			subScorecard = (ScorecardInfo) getIntent()
					.getSerializableExtra("SubScorecardDetail");
			scorecardId = getIntent().getIntExtra("scorecard_id", -1);
		}

		loadSuperPlayers();
		if (subScorecard != null && subScorecard.member_list != null) {
			players.clear();
			List<Member> member_list = subScorecard.member_list;
			for (Member item : member_list) {
				players.add(new ChatUser(item));
			}
			addHeaderView();
			addSummaryRow();
			loadBallData();

			gridView = (GridView) findViewById(R.id.gridview);
			gridView.setAdapter(gridAdapter);

			// A new adapter wraps the freshly rebuilt players list on each reload.
			gridAdapter = new PlayerGridAdapter(this, self, R.layout.em_grid,
					players);
			gridView.setAdapter(gridAdapter);

			// The member grid is hidden once the parent game's config_status is non-zero, and
			// shown while it is 0.
			if (superScorecard != null) {
				if (isConfigured()) {
					gridView.setVisibility(View.GONE);
				} else {
					gridView.setVisibility(View.VISIBLE);
				}
			}

			gridView.setOnTouchListener(new ScoreListTouchListener(this));
		}

		// Any member status other than 1 turns the score button off and grays it out.
		if (subScorecard != null) {
			Member member = findMyMember(subScorecard.member_list);
			int status = member.status;
			if (status != 1) {
				scoreView.setEnabled(false);
				scoreView.setClickable(false);
				scoreView.setBackgroundColor(getResources()
						.getColor(R.color.gray));
			}
		}
	}

	private void findViews() {
		// Binds the title bar first; the bottom bar views are then looked up, and the team button
		// is hidden on this screen.
		super.bindTitleBar();
		groupChatView = (TextView) findViewById(R.id.mygame_group_chat);
		scoreView = (TextView) findViewById(R.id.mygame_score);
		divideTeamView = (TextView) findViewById(R.id.divide_team);
		divideTeamView.setVisibility(View.GONE);

		groupChatView.setOnClickListener(this);
		scoreView.setOnClickListener(this);
	}

	/**
	 * Rebuilds superPlayers from the parent game's members; it is left empty when that list or the
	 * parent game is null.
	 */
	private void loadSuperPlayers() {
		superPlayers.clear();
		if (superScorecard != null && superScorecard.member_list != null) {
			List<Member> list = superScorecard.member_list;
			for (Member item : list) {
				superPlayers.add(new ChatUser(item));
			}
		}
	}

	/**
	 * True only when the sub-scorecard status is 1.
	 */
	final boolean isStatusOpen() {
		return subScorecard.status == 1;
	}

	@Override
	protected void initViews() {
		titleName.setText("正在记分");
		showTitleBack();
		showTitleRight();
	}

	/**
	 * 初始化Handler
	 */
	private void initHandler() {
		// The handler is created after reloadScorecard in onCreate, and it is passed into every
		// ScoringGroupView and the distance row.
		handler = new ScoringHandler(this);
	}

	/**
	 * The header goes to contentLayout index 0 and infoLayout to index 1. The summary, distance,
	 * par and index rows go inside infoLayout, and player rows are appended after it.
	 */
	private void addHeaderView() {
		View headerView = inflater.inflate(R.layout.golf_score_header, null);

		TextView tv_gname = (TextView) headerView.findViewById(R.id.ground_name);
		TextView tv_time = (TextView) headerView.findViewById(R.id.time);
		TextView tv_creater = (TextView) headerView.findViewById(R.id.creater_name);
		TextView tv_number = (TextView) headerView.findViewById(R.id.players_count);

		TextView tv_beilv = (TextView) headerView.findViewById(R.id.tv_beilv);
		TextView tv_gamerules = (TextView) headerView.findViewById(R.id.wanfa);
		TextView tv_rule = (TextView) headerView.findViewById(R.id.rule);

		TextView tv_arrow = (TextView) headerView.findViewById(R.id.arrow);

		final LinearLayout ll_gameinfo = (LinearLayout) headerView.findViewById(R.id.ground_info_all);

		String cname = null;
		String creater = null;
		int mcount = 0;
		String starttime = null;
		// The header texts are filled only when both scorecards are present; otherwise the views
		// keep their layout text.
		if (superScorecard != null && subScorecard != null) {
			cname = superScorecard.course_name;
			creater = GolfUtils.getCreatorName(superScorecard.member_list);
			mcount = superScorecard.member_cnt;
			starttime = superScorecard.start_time;
			tv_gname.setText(cname);
			tv_time.setText("开球时间:" + starttime);
			tv_creater.setText("发起人:" + creater);
			tv_number.setText("比赛人数：" + mcount); 
			tv_beilv.setText("倍率:" + GolfUtils.getBeilvStr(subScorecard.win_rate));
			tv_gamerules.setText("玩法：" + GolfUtils.getWanfaName(subScorecard.play_rules));
			tv_rule.setText("规则：" + GolfUtils.getCoachRule(subScorecard.coach_rules));
		}

		// collapse info panel by default
		ll_gameinfo.setVisibility(View.GONE);
		// The info panel starts collapsed; TogglePanelClickListener gets the panel and the arrow
		// so it can switch both.
		tv_arrow.setBackgroundResource(R.drawable.service_arrow_down);

		tv_arrow.setOnClickListener(new TogglePanelClickListener(this, ll_gameinfo, tv_arrow));
		contentLayout.addView(headerView, 0);

		LayoutParams rowLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rowLayoutParams.topMargin = GolfUtils.dip2px(activity, 10.0f);
		rowLayoutParams.leftMargin = GolfUtils.dip2px(activity, 10.0f);
		rowLayoutParams.rightMargin = GolfUtils.dip2px(activity, 10.0f);
		infoLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.addView(infoLayout, 1, rowLayoutParams);
	}

	/**
	 * Adds the current user's row first, if a member for the user is found, and then one row for
	 * every other member. Each row is built with the shared course detail and handler, plus
	 * whether the member count fits the play rule. The scroll areas of each row are registered for
	 * sync.
	 */
	final void addPlayerRows() {
		List<Member> member_list = subScorecard.member_list;

		LayoutParams rowLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rowLayoutParams.topMargin = GolfUtils.dip2px(activity, 10.0f);
		rowLayoutParams.leftMargin = GolfUtils.dip2px(activity, 10.0f);
		rowLayoutParams.rightMargin = GolfUtils.dip2px(activity, 10.0f);

		Member info = findMyMember(member_list);
		if (info != null) {
			myScoreRow = new ScoringGroupView(this, superScorecard,
					subScorecard, info, scorecardId,
					groundDetail,
					GolfUtils.isMembersFit(subScorecard.play_rules, players),
					handler);
			myScoreRow.setBackgroundResource(R.drawable.bg_edittext_normal_title);
			rows.add(myScoreRow);
			contentLayout.addView(myScoreRow, rowLayoutParams);

			for (SyncScrollView item : myScoreRow.getScrollArea()) {
				scrollAreas.add(item);
			}

		}

		for (Member item : member_list) {
			if (!GolfUtils.isMe(item)) {
				ScoringGroupView playerRow = new ScoringGroupView(this,
						superScorecard, subScorecard, item, scorecardId,
						groundDetail,
						GolfUtils.isMembersFit(subScorecard.play_rules,
								players), handler);
				playerRow
						.setBackgroundResource(R.drawable.bg_edittext_normal_title);
				contentLayout.addView(playerRow, rowLayoutParams);
				rows.add(playerRow);

				for (SyncScrollView scrollItem : playerRow.getScrollArea()) {
					scrollAreas.add(scrollItem);
				}
			}
		}
	}

	final void addHoleParRow() {
		HashMap<String, Integer> hole_par = groundDetail.hole_par;
		if (hole_par != null) {
			// Hole keys are a half-course prefix plus the hole number. For a prefix P, the keys
			// are P1 to P9. Type 1 uses the out half, 2 the in half, and 3 both, out before in,
			// for 18 values. Each key must be present, because the Integer is unboxed into an int.
			String out_course_type = GolfUtils.getHalfCourseType(superScorecard.out_course_type);
			String in_course_type = GolfUtils.getHalfCourseType(superScorecard.in_course_type);
			int[] holeParArray = null;
			switch (superScorecard.in_out_course_type) {
			case 1:
				holeParArray = new int[] {
						hole_par.get(out_course_type + "1"),
						hole_par.get(out_course_type + "2"),
						hole_par.get(out_course_type + "3"),
						hole_par.get(out_course_type + "4"),
						hole_par.get(out_course_type + "5"),

						hole_par.get(out_course_type + "6"),
						hole_par.get(out_course_type + "7"),
						hole_par.get(out_course_type + "8"),
						hole_par.get(out_course_type + "9") };
				break;
			case 2:
				holeParArray = new int[] {
						hole_par.get(in_course_type + "1"),
						hole_par.get(in_course_type + "2"),
						hole_par.get(in_course_type + "3"),
						hole_par.get(in_course_type + "4"),
						hole_par.get(in_course_type + "5"),

						hole_par.get(in_course_type + "6"),
						hole_par.get(in_course_type + "7"),
						hole_par.get(in_course_type + "8"),
						hole_par.get(in_course_type + "9") };
				break;
			case 3:
				holeParArray = new int[] {
						hole_par.get(out_course_type + "1"),
						hole_par.get(out_course_type + "2"),
						hole_par.get(out_course_type + "3"),
						hole_par.get(out_course_type + "4"),
						hole_par.get(out_course_type + "5"),

						hole_par.get(out_course_type + "6"),
						hole_par.get(out_course_type + "7"),
						hole_par.get(out_course_type + "8"),
						hole_par.get(out_course_type + "9"),

						hole_par.get(in_course_type + "1"),
						hole_par.get(in_course_type + "2"),
						hole_par.get(in_course_type + "3"),
						hole_par.get(in_course_type + "4"),
						hole_par.get(in_course_type + "5"),

						hole_par.get(in_course_type + "6"),
						hole_par.get(in_course_type + "7"),
						hole_par.get(in_course_type + "8"),
						hole_par.get(in_course_type + "9") };
				break;
			default:
				break;
			}

			TotalRow hole_par_row = new TotalRow(this, "标杆",
					holeParArray);
			SyncScrollView holeParScrollView = hole_par_row
					.getScrollArea();
			// Index 2 places the row after the summary row (0) and the distance row (1), so both
			// must already be in infoLayout.
			infoLayout.addView(hole_par_row, 2);
			scrollAreas.add(holeParScrollView);
		}
	}

	final void addHoleIndexRow() {
		// Uses the same half-prefix key scheme and the same case layout as addHoleParRow, reading
		// the hole index map instead of par.
		HashMap<String, Integer> hole_index = groundDetail.hole_index;
		if (hole_index != null) {
			String out_course_type = GolfUtils.getHalfCourseType(superScorecard.out_course_type);
			String in_course_type = GolfUtils.getHalfCourseType(superScorecard.in_course_type);
			int[] holeIndexArray = null;

			switch (superScorecard.in_out_course_type) {
			case 1:
				holeIndexArray = new int[] {
						hole_index.get(out_course_type + "1"),
						hole_index.get(out_course_type + "2"),
						hole_index.get(out_course_type + "3"),
						hole_index.get(out_course_type + "4"),
						hole_index.get(out_course_type + "5"),

						hole_index.get(out_course_type + "6"),
						hole_index.get(out_course_type + "7"),
						hole_index.get(out_course_type + "8"),
						hole_index.get(out_course_type + "9") };
				break;
			case 2:
				holeIndexArray = new int[] {
						hole_index.get(in_course_type + "1"),
						hole_index.get(in_course_type + "2"),
						hole_index.get(in_course_type + "3"),
						hole_index.get(in_course_type + "4"),
						hole_index.get(in_course_type + "5"),

						hole_index.get(in_course_type + "6"),
						hole_index.get(in_course_type + "7"),
						hole_index.get(in_course_type + "8"),
						hole_index.get(in_course_type + "9") };
				break;
			case 3:
				holeIndexArray = new int[] {
						hole_index.get(out_course_type + "1"),
						hole_index.get(out_course_type + "2"),
						hole_index.get(out_course_type + "3"),
						hole_index.get(out_course_type + "4"),
						hole_index.get(out_course_type + "5"),

						hole_index.get(out_course_type + "6"),
						hole_index.get(out_course_type + "7"),
						hole_index.get(out_course_type + "8"),
						hole_index.get(out_course_type + "9"),

						hole_index.get(in_course_type + "1"),
						hole_index.get(in_course_type + "2"),
						hole_index.get(in_course_type + "3"),
						hole_index.get(in_course_type + "4"),
						hole_index.get(in_course_type + "5"),

						hole_index.get(in_course_type + "6"),
						hole_index.get(in_course_type + "7"),
						hole_index.get(in_course_type + "8"),
						hole_index.get(in_course_type + "9") };
				break;
			default:
				break;
			}

			ScoreRowView hole_index_row = new ScoreRowView(this, "Index",
					"", holeIndexArray);
			SyncScrollView holeIndexScrollView = hole_index_row
					.getScrollArea();
			// Inserted at position 3, after the header, distance and par rows; without a par row it
			// follows the distance row.
			infoLayout.addView(hole_index_row, Math.min(3, infoLayout.getChildCount()));
			scrollAreas.add(holeIndexScrollView);
		}
	}

	/**
	 * Binds the current member first, so myMember is set before the course detail response builds
	 * the distance row.
	 */
	private void loadBallData() {
		bindCurrentMember();
		getBallPartInfo(subScorecard.course_id);
	}

	final void addDistanceRow() {
		HashMap<String, String> distanceData = null;

		int tPlatform = myMember.tplatform;

		// Tee values 0 and 1 both select the gold distances; any value outside 0 to 5 leaves the
		// map null.
		switch (tPlatform) {
		case 0:
			distanceData = groundDetail.gold_tplatform_distance;
			break;
		case 1:
			distanceData = groundDetail.gold_tplatform_distance;
			break;
		case 2:
			distanceData = groundDetail.blue_tplatform_distance;
			break;
		case 3:
			distanceData = groundDetail.white_tplatform_distance;
			break;
		case 4:
			distanceData = groundDetail.red_tplatform_distance;
			break;
		case 5:
			distanceData = groundDetail.black_tplatform_distance;
			break;
		default:
			distanceData = null;
			break;
		}

		String[] distanceArray = null;
		String out_course_type = GolfUtils.getHalfCourseType(superScorecard.out_course_type);
		String in_course_type = GolfUtils.getHalfCourseType(superScorecard.in_course_type);
		switch (superScorecard.in_out_course_type) {
		case 1:
			distanceArray = new String[] {
					distanceData.get(out_course_type + "1"),
					distanceData.get(out_course_type + "2"),
					distanceData.get(out_course_type + "3"),
					distanceData.get(out_course_type + "4"),
					distanceData.get(out_course_type + "5"),

					distanceData.get(out_course_type + "6"),
					distanceData.get(out_course_type + "7"),
					distanceData.get(out_course_type + "8"),
					distanceData.get(out_course_type + "9") };
			break;

		case 2:
			distanceArray = new String[] {
					distanceData.get(in_course_type + "1"),
					distanceData.get(in_course_type + "2"),
					distanceData.get(in_course_type + "3"),
					distanceData.get(in_course_type + "4"),
					distanceData.get(in_course_type + "5"),

					distanceData.get(in_course_type + "6"),
					distanceData.get(in_course_type + "7"),
					distanceData.get(in_course_type + "8"),
					distanceData.get(in_course_type + "9") };
			break;

		case 3:
			distanceArray = new String[] {
					distanceData.get(out_course_type + "1"),
					distanceData.get(out_course_type + "2"),
					distanceData.get(out_course_type + "3"),
					distanceData.get(out_course_type + "4"),
					distanceData.get(out_course_type + "5"),

					distanceData.get(out_course_type + "6"),
					distanceData.get(out_course_type + "7"),
					distanceData.get(out_course_type + "8"),
					distanceData.get(out_course_type + "9"),

					distanceData.get(in_course_type + "1"),
					distanceData.get(in_course_type + "2"),
					distanceData.get(in_course_type + "3"),
					distanceData.get(in_course_type + "4"),
					distanceData.get(in_course_type + "5"),

					distanceData.get(in_course_type + "6"),
					distanceData.get(in_course_type + "7"),
					distanceData.get(in_course_type + "8"),
					distanceData.get(in_course_type + "9") };
			break;
		default:
			break;
		}

		// Sums the number before any "/" and skips empty entries. For example, "380", "410/400"
		// and "" give 380 + 410 = 790, shown as the row total.
		int total = 0;
		for (int i = 0; i < distanceArray.length; i++) {
			String value = distanceArray[i];
			if (!TextUtils.isEmpty(value)) {
				if (value.contains("/")) {
					int split = value.indexOf("/");
					value = value.substring(0, split);
				}
				total = total + Integer.parseInt(value);
			}
		}

		ScoreTitleRow hole_distance_row = new ScoreTitleRow(activity,
				GolfUtils.getTTypeRes(myMember.tplatform), total + "",
				handler, distanceArray);
		SyncScrollView distanceScrollView = hole_distance_row
				.getScrollArea();

		// Index 1 puts the distance row directly after the hole-number summary row at index 0.
		infoLayout.addView(hole_distance_row, 1);
		scrollAreas.add(distanceScrollView);
	}

	/**
	 * Compares user_id with the application's user id directly, and the last match in the list
	 * wins. This differs from findMyMember, which stops at the first isMe match.
	 */
	private void bindCurrentMember() {
		if (subScorecard != null && subScorecard.member_list != null) {
			List<Member> list = subScorecard.member_list;
			for (Member item : list) {
				if (item.user_id == MyApplication.getInstance().getGolfUserName()) {
					myMember = item;
				}
			}
		}
	}

	private void addSummaryRow() {
		int[] summaryArray = null;

		// The summary carries half-course type codes rather than holes: one code for a 9-hole card
		// and two codes, out then in, for 18 holes.
		switch (superScorecard.in_out_course_type) {

		case 1:
			summaryArray = new int[] { superScorecard.out_course_type };
			break;
		case 2:
			summaryArray = new int[] { superScorecard.in_course_type };
			break;
		case 3:
			summaryArray = new int[] { superScorecard.out_course_type,
					superScorecard.in_course_type };
			break;
		default:
			break;
		}

		HoleHeaderRow hole_head_row = new HoleHeaderRow(this, "球洞",
				"总计", summaryArray);
		SyncScrollView firstScrollView = hole_head_row.getScrollArea();

		// Index 0 keeps the hole-number header above every other info row.
		infoLayout.addView(hole_head_row, 0);
		scrollAreas.add(firstScrollView);
	}

	private void showSubmitConfirm() {
		// Cancel goes to CancelDialogListener; confirming goes to ScoreGameDialogListener, built
		// with this activity.
		GolfUtils.showSimpleDialog(
				null,
				"您未完成十八洞记分，确认提交成绩吗",
				activity, new CancelDialogListener(this),
				new ScoreGameDialogListener(this));
	}

	private boolean isCreator() {
		// The first member with user_role 0 decides the result, true only if that member is the
		// current user. With no such member, the result is false.
		boolean result = false;
		for (Member member : subScorecard.member_list) {
			if (member.user_role == 0) {
				result = member.user_id == MyApplication.getInstance().getGolfUserName();
				break;
			}
		}
		return result;
	}

	final void openStatistics() {
		// 展示统计表
		Intent intent = new Intent();
		// Hands both scorecards, the course detail and the scorecard id to the statistics screen.
		intent.setClass(self, ActivityScoresAndStatistics.class);
		intent.putExtra("scorecard_id", scorecardId);
		intent.putExtra("SuperScorecardDetail",
				superScorecard);
		intent.putExtra("SubScorecardDetail",
				subScorecard);
		intent.putExtra("groundDetail", groundDetail);
		startActivity(intent);
	}

	final void showGiveInDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View view = View.inflate(this, R.layout.golf_scoring_ranggan_detail_dialog, null);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		dialog.show();
		ListView listview = (ListView) view.findViewById(R.id.list);
		// Lists only the member-level entries in which the current user receives strokes, unlike
		// showGiveInDetailDialog, which adds per-hole ones.
		final List<ScoreEntry> entries = giveInDetail.is_made_user_let_rod_2_member_list;	
		listview.setAdapter(new ScoreDetailAdapter(activity, subScorecard.member_list,
				entries));
	}

	private int getMaxPlayers() {
		int maxPlayers = 0;
		// Fall-through groups the rules: 1 to 3 allow 2 players, 4 to 5 allow 3, 6 to 8 allow 4,
		// and 9 to 12 are unbounded through Integer.MAX_VALUE. Any other rule returns 0.
		switch (subScorecard.play_rules) {
		case 1:

		case 2:

		case 3:

			maxPlayers = 2;
			break;
		case 4:

		case 5:
			maxPlayers = 3;
			break;

		case 6:
			maxPlayers = 4;
			break;
		case 7:
			maxPlayers = 4;
			break;
		case 8:
			maxPlayers = 4;
			break;
		case 9:
			maxPlayers = Integer.MAX_VALUE;
			break;
		case 10:
			maxPlayers = Integer.MAX_VALUE;
			break;
		case 11:
			maxPlayers = Integer.MAX_VALUE;
			break;
		case 12:
			maxPlayers = Integer.MAX_VALUE;
			break;

		default:
			break;
		}

		return maxPlayers;
	}

	final boolean isScoreEditable() {
		// Editable only before the parent game is configured, and only for the creator.
		return superScorecard.config_status == 0
				&& isCreator();
	}

	final boolean isConfigured() {
		return superScorecard.config_status != 0;
	}

	private void registerMessageReceiver() {
		// Listens for the "cmd_message_action" broadcast on the activity's context until onDestroy
		// unregisters it.
		IntentFilter filter = new IntentFilter("cmd_message_action");
		self.registerReceiver(messageReceiver, filter);
	}

	/**
	 * 更新场次详细信息
	 */
	final void reloadSuperDetail() {
		// Re-fetches the parent game by its super_scorecard_id, with the handler flag set to
		// false.
		getSuperScoreCardDetail(superScorecard.super_scorecard_id, false);
	}

}
