/*
 * Shows one golf game's detail screen and lets the user act on it: enroll, review applicants, open
 * or close enrollment, quit, cancel the game, open group chat or start scoring. The game detail is
 * fetched through GameDetailRequest and GameDetailCallback, and bindGameDetail fills the text
 * views and player grids from it. updateBaomingState turns the game status and the current user's
 * role into baomingState. That shared field decides which overflow menu items showMoreMenu hides
 * and which bottom controls refreshBottomUi shows, so it must be updated before either runs. Every
 * network action shows a loading indicator and hands its result to a dedicated callback object.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.views.ExpandGridView;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMGroupManager;
import common.net.api.model.venue.ActivityDetail;
import common.net.api.model.venue.CourseDetail;
import common.net.api.model.venue.SelectableItem;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.analytics.AnalyticsHelper;

import java.util.ArrayList;

/**
 * 我的球局详情
 */
public class ActivityMyGameDetail extends BaseActivity {
	private TextView tvStatusLabel;
	private Button btnBaoming;
	private ExpandGridView gridBaomingPlayers;
	private ExpandGridView gridNormalPlayers;
	private TextView tvClubName;
	private TextView tvCreator;
	private TextView tvStartTime;
	private TextView tvEnrollCount;
	private TextView tvAveragePrice;
	private TextView tvEnrolledCount;
	private TextView tvPublicState;
	private LinearLayout rlGroup;

	private TextView tvGroupChat, tvScore, tvBaoming;
	private LinearLayout llChatAndScore;

	/**
	 * Read from the "KEY_game_detail_id" extra in setupViews, with -1 when the extra is missing;
	 * the enroll button passes it to joinGame.
	 */
	int gameId;
	/**
	 * The most recently loaded detail. bindGameDetail's creator check, getMyPlayerInfo, the click
	 * handlers and onActivityResult all read this field rather than a parameter.
	 */
	ActivityDetail gameDetail;
	/**
	 * Forwarded unchanged to ActivityScoreSetting when result code 8904 arrives.
	 */
	CourseDetail groundDetail;
	/**
	 * The previous popup is passed back into GolfUtils.showMenuPopupWindow and replaced by its
	 * return value; onBackPressed dismisses it before doing anything else.
	 */
	PopupWindow menuPopup;
	/**
	 * Keeps this creator-during-enrollment default until updateBaomingState assigns another
	 * scenario.
	 */
	SignUpScenario baomingState = SignUpScenario.BAOMING_IN_FAQIREN;
	/**
	 * When true, leaving through back or the title back button sets result 8899 for the caller.
	 */
	private boolean modified = false;

	/**
	 * 按照某个状态过滤用户
	 */
	ArrayList<SelectableItem> getPlayersByStatus(ActivityDetail gameDetail, int status) {
		// Always returns a new list, never null, so callers can call size() without a check.
		ArrayList<SelectableItem> userItems = new ArrayList<SelectableItem>();
		if (gameDetail == null || gameDetail.user_list == null) {
			return userItems;
		}

		// Keeps only players whose status equals the argument; bindGameDetail uses 0 for the
		// pending-review grid and 1 for the accepted-players grid.
		for (SelectableItem item : gameDetail.user_list) {
			if (item.status == status) {
				userItems.add(item);
			}
		}

		return userItems;
	}

	/**
	 * 右上角展示更多menu,根据不同情况展示不同的内容
	 */
	private void showMoreMenu(View anchor) {
		// load custom layout
		final View layout = View.inflate(this, R.layout.em_mygame_detail_menu, null);
		TextView modifyBnt = (TextView) layout.findViewById(R.id.detail_menu_modify);
		TextView closeBaomingBnt = (TextView) layout.findViewById(R.id.detail_menu_close_baoming);
		TextView cancelBnt = (TextView) layout.findViewById(R.id.detail_menu_cancel_game);
		TextView exitBaomingBnt = (TextView) layout.findViewById(R.id.detail_menu_exit_baoming);
		TextView openBaomingBnt = (TextView) layout.findViewById(R.id.detail_menu_open_baoming);
		TextView exitGameBnt = (TextView) layout.findViewById(R.id.detail_menu_exit_game);

		// Hides menu items for each scenario. The two not-joined scenarios have no case here, so
		// all six items keep the visibility the inflated layout gives them.
		switch (baomingState) {
			case BAOMING_IN_FAQIREN:
				openBaomingBnt.setVisibility(View.GONE);
				exitGameBnt.setVisibility(View.GONE);
				break;
			case BAOMING_IN_NOFAQIREN_BAOMING_YES:
				modifyBnt.setVisibility(View.GONE);
				closeBaomingBnt.setVisibility(View.GONE);
				cancelBnt.setVisibility(View.GONE);
				openBaomingBnt.setVisibility(View.GONE);
				exitGameBnt.setVisibility(View.GONE);
				break;
			// After enrollment closes, the creator keeps modify, cancel, open enrollment and exit
			// game, and loses close enrollment and exit enrollment.
			case BAOMING_END_FAQIREN:
				closeBaomingBnt.setVisibility(View.GONE);
				exitBaomingBnt.setVisibility(View.GONE);
				CommonUtils.logE("Exit Game");
				break;
			case BAOMING_END_NOFAQIREN_BAOMING_YES:
				modifyBnt.setVisibility(View.GONE);
				closeBaomingBnt.setVisibility(View.GONE);
				cancelBnt.setVisibility(View.GONE);
				openBaomingBnt.setVisibility(View.GONE);
				exitGameBnt.setVisibility(View.GONE);
				break;
		}

		// One listener is shared by all six items and receives every item view, so it can tell
		// which one was clicked.
		GameActionClickListener listener = new GameActionClickListener(this, modifyBnt, closeBaomingBnt, cancelBnt, exitBaomingBnt, openBaomingBnt, exitGameBnt);
		modifyBnt.setOnClickListener(listener);
		closeBaomingBnt.setOnClickListener(listener);
		cancelBnt.setOnClickListener(listener);
		exitBaomingBnt.setOnClickListener(listener);
		openBaomingBnt.setOnClickListener(listener);
		exitGameBnt.setOnClickListener(listener);
		menuPopup = GolfUtils.showMenuPopupWindow(self, layout, anchor, menuPopup);
	}




	/**
	 * 判断当前用户是否在报名列表中
	 */
	private boolean isCurrentUserJoined(ActivityDetail gameDetail) {
		// A null detail, missing list or empty list all count as not joined.
		if (gameDetail == null || gameDetail.user_list == null || gameDetail.user_list.size() <= 0) {
			return false;
		}

		// Joined means the user appears in user_list with any status, so pending and refused
		// applicants count as joined.
		for (SelectableItem item : gameDetail.user_list) {
			if (item.user_id == MyApplication.getInstance().getGolfUserName()) {
				return true;
			}
		}
		return false;
	}

	void updateBaomingState(ActivityDetail gameDetail) {
		// Only statuses 1 (enrolling) and 2 (enrollment ended) are handled. Any other status, such
		// as 3, leaves baomingState at its previous value.
		switch (gameDetail.status) {
			case 1:
				// 报名中
				if (gameDetail.create_uid == MyApplication.getInstance().getGolfUserName()) {
					// 当前用户是创建者
					baomingState = SignUpScenario.BAOMING_IN_FAQIREN;
				} else {
					// 不是创建人
					if (isCurrentUserJoined(gameDetail)) {
						// 已报名
						baomingState = SignUpScenario.BAOMING_IN_NOFAQIREN_BAOMING_YES;
					} else {
						// 未报名
						baomingState = SignUpScenario.BAOMING_IN_NOFAQIREN_BAOMING_NO;
					}
				}
				break;
			// Example: status 2, current user is not create_uid but appears in user_list, giving
			// BAOMING_END_NOFAQIREN_BAOMING_YES.
			case 2:
				// 已结束报名
				if (gameDetail.create_uid == MyApplication.getInstance().getGolfUserName()) {
					// 当前用户是创建者
					baomingState = SignUpScenario.BAOMING_END_FAQIREN;
				} else {
					// 不是创建者
					if (isCurrentUserJoined(gameDetail)) {
						baomingState = SignUpScenario.BAOMING_END_NOFAQIREN_BAOMING_YES;
					} else {
						baomingState = SignUpScenario.BAOMING_END_NOFAQIREN_BAOMING_NO;
					}
				}
				break;
		}

	}

	void bindGameDetail(ActivityDetail gameDetail) {
		// A null detail leaves every view unchanged.
		if (gameDetail != null) {
			String tvlabel;
			String btnName;
			// Maps status to a header label and button text; unknown statuses fall back to the
			// same text as status 1.
			switch (gameDetail.status) {
				case 1: // 正在报名中
					tvlabel = "正在报名的球局";
					btnName = "报名中";
					break;
				case 2: // 已结束报名
					tvlabel = "已结束报名的球局";
					btnName = "已结束报名";
					break;
				case 3: // 已结束的球局
					tvlabel = "已结束的球局";
					btnName = "已结束";
					break;
				default: // 正在报名中
					tvlabel = "正在报名的球局";
					btnName = "报名中";
					break;
			}

			btnBaoming.setText(btnName);
			tvClubName.setText(gameDetail.name);

			tvEnrollCount.setText("报名人数：" + gameDetail.enroll_num);
			tvStatusLabel.setText(tvlabel);
			tvCreator.setText("发起人:" + gameDetail.create_uname);
			tvStartTime.setText("开球时间：" + gameDetail.start_time);
			// Both count views show enroll_num, once as a plain count and once inside the heading
			// of the player list.
			tvEnrolledCount.setText("已报名(" + gameDetail.enroll_num + ")");// 已报名人数
			tvAveragePrice.setText("人均价格：" + gameDetail.price + "元");

			// This reads the field this.gameDetail, not the parameter, so the field must be
			// assigned before this method runs. Only the creator sees the pending-review section.
			if (!GolfUtils.isMeCreator(this.gameDetail.create_uid)) {
				rlGroup.setVisibility(View.GONE);
			} else {
				// Shows the section only when at least one player has status 0; with none, it
				// stays hidden.
				if ((getPlayersByStatus(gameDetail, 0) != null && getPlayersByStatus(gameDetail, 0).size() > 0)) {
					rlGroup.setVisibility(View.VISIBLE);
					gridBaomingPlayers.setAdapter(new PlayerListAdapter(this, self, getPlayersByStatus(gameDetail, 0)));
				} else {
					rlGroup.setVisibility(View.GONE);
				}
			}

			// The accepted-player grid (status 1) is shown to everyone, whether or not they
			// created the game.
			gridNormalPlayers.setAdapter(new PlayerListAdapter(this, self, getPlayersByStatus(gameDetail, 1)));
			tvPublicState.setText("是否公开:" + getPublicTypeText(gameDetail));
		}

	}

	private CharSequence getPublicTypeText(ActivityDetail gameDetail) {
		String typeText;

		// public_type 1, 2 and 3 map to ALL, HALF and NONE; any other value is shown as ALL.
		switch (gameDetail.public_type) {
			case 1:
				typeText = VisibilityType.ALL.desc;
				break;
			case 2:
				typeText = VisibilityType.HALF.desc;
				break;
			case 3:
				typeText = VisibilityType.NONE.desc;
				break;
			default:
				typeText = VisibilityType.ALL.desc;
				break;

		}

		return typeText;
	}

	/**
	 * 查询球场信息
	 */
	public void getBallPartInfo(int courseId) {
		// Requests the course detail for courseId; GroundDetailCallback receives the response. The
		// score button triggers this with the game's course_id.
		CommonUtils.showLoading(this);
		CourseDetailRequest courseDetailRequest = new CourseDetailRequest(this, courseId);
		GroundDetailCallback groundDetailCallback = new GroundDetailCallback(this);

		RequestManager.requestGet(this, courseDetailRequest, groundDetailCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Branches on the result code rather than the request code, so any launched screen
		// returning these codes triggers the same handling.
		switch (resultCode) {
			// 8899 matches the code this screen sets when modified, and it reloads the game
			// detail.
			case 8899:
				//获取当前球局
				getGameDetail(true);
				break;
			// Opens score setup with the course types (defaulting to 1), course detail, game
			// detail and accepted players. It then finishes this screen so back does not return
			// here.
			case 8904:
				if (data != null) {
					Intent intent = new Intent();
					intent.setClass(self, ActivityScoreSetting.class);
					intent.putExtra("isFromGameDetail", true);
					intent.putExtra("out_course_type", data.getIntExtra("out_course_type", 1));
					intent.putExtra("in_course_type", data.getIntExtra("in_course_type", 1));
					intent.putExtra("groundDetail", groundDetail);
					intent.putExtra("GAME_DETAIL", gameDetail);
					intent.putExtra("user", getPlayersByStatus(gameDetail, 1));
					startActivity(intent);
					//关闭球局详情界面
					finish();
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes an open menu; a second one leaves the screen.
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		} else {
			if (modified)
				setResult(8899);
			super.onBackPressed();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Each view is matched by reference against fields assigned in setupViews or the base
		// title bar.
		if (v == titleBack) {
			if (modified)
				setResult(8899);
			finish();
		} else if (v == titleRightText) {
			// 修改
			Intent intent = new Intent();
			intent.setClass(self, ActivityMyGameAdd.class);
			intent.putExtra("mygame_detail", gameDetail);
			intent.putExtra("isModify", true);
			startActivity(intent);
		}
		else if(v == tvGroupChat) {
			AnalyticsHelper.onEvent(self, "ballBoardDetail_groupChat");
			joinGroupChat();
		} else if(v == tvScore) {
			AnalyticsHelper.onEvent(self, "ballBoardDetail_nowScore");
			getBallPartInfo(gameDetail.course_id);
		} else if(v == tvBaoming) {
			joinGame(gameId);
		} else if(v == titleRight){
			showMoreMenu(v);
		}

	}

	/**
	 * Must run after setContentView, since every findViewById here looks up views in that layout.
	 */
	private void setupViews() {
		super.bindTitleBar();

		btnBaoming = (Button) findViewById(R.id.mygame_detail_btn_baoming);
		gridBaomingPlayers = (ExpandGridView) findViewById(R.id.gridview_baoming);
		gridNormalPlayers = (ExpandGridView) findViewById(R.id.gridview_normal);
		tvClubName = (TextView) findViewById(R.id.mygame_detail_tv_club_name);
		tvEnrollCount = (TextView) findViewById(R.id.mygame_detail_tv_baomingrenshu);
		tvStatusLabel = (TextView) findViewById(R.id.mygame_detail_tv_lable);
		tvCreator = (TextView) findViewById(R.id.mygame_detail_tv_faqiren);
		tvStartTime = (TextView) findViewById(R.id.mygame_detail_tv_start_time);
		tvAveragePrice = (TextView) findViewById(R.id.mygame_detail_average_price);
		tvEnrolledCount = (TextView) findViewById(R.id.mygame_detail_tv_baomingrenshu2);

		tvGroupChat = (TextView) findViewById(R.id.mygame_group_chat);
		tvScore = (TextView) findViewById(R.id.mygame_score);
		tvBaoming = (TextView) findViewById(R.id.mygame_baoming);
		llChatAndScore = (LinearLayout) findViewById(R.id.mygame_chat_and_score_ll);

		// Only these three bottom views are wired here; the title bar views come from
		// bindTitleBar.
		tvBaoming.setOnClickListener(this);
		tvGroupChat.setOnClickListener(this);
		tvScore.setOnClickListener(this);

		this.gameId = getIntent().getIntExtra("KEY_game_detail_id", -1);

		// 是否公开状态
		tvPublicState = (TextView) findViewById(R.id.mygame_detail_tv_is_public);
		rlGroup = (LinearLayout) findViewById(R.id.rl_group);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set first, then views are bound, then the detail request is sent, because
		// the request's results need the bound views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_mygame_detail);

		setupViews();
		loadGameDetail();

		AnalyticsHelper.onEvent(self, "enter_ballBoardDetail");
	}


	private void loadGameDetail() {
		getGameDetail(false);
	}

	/**
	 * 底部显示聊天和战绩
	 */
	private void showChatAndScore() {
		llChatAndScore.setVisibility(View.VISIBLE);
		tvBaoming.setVisibility(View.GONE);
	}

	/**
	 * 底部只显示报名按钮
	 */
	private void showBaomingButton() {
		llChatAndScore.setVisibility(View.GONE);
		tvBaoming.setVisibility(View.VISIBLE);
	}

	private void hideChatAndScore() {
		llChatAndScore.setVisibility(View.GONE);
		tvBaoming.setVisibility(View.GONE);
	}

	/**
	 * showBottomBar and hideBottomBar toggle titleRight, the anchor for the overflow menu. Users
	 * who have not joined therefore lose the menu trigger after it is first shown here.
	 */
	final void refreshBottomUi() {
		showBottomBar();

		switch (baomingState) {
			case BAOMING_IN_FAQIREN:
				showChatAndScore();
				break;
			// For a joined non-creator, tvScore becomes a disabled label that shows the enrollment
			// result instead of opening scoring.
			case BAOMING_IN_NOFAQIREN_BAOMING_YES:
				showChatAndScore();
				SignUpState currentState = getMyBaomingStatus();
				switch (currentState) {
					// State_Normal and Baoming_Passed give the same result: chat visible and
					// "报名成功".
					case State_Normal:
						tvGroupChat.setVisibility(View.VISIBLE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("报名成功");
						break;
					case Baoming_Waitting:
						tvGroupChat.setVisibility(View.GONE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("已报名（审核中）");
						break;
					case Baoming_Passed:
						tvGroupChat.setVisibility(View.VISIBLE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("报名成功");
						break;
					case Baoming_No:
						tvGroupChat.setVisibility(View.GONE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("已报名（审核未通过）");
						break;
					default:
						break;
				}
				break;
			// Hides the menu trigger and shows only the enroll button.
			case BAOMING_IN_NOFAQIREN_BAOMING_NO:
				hideBottomBar();
				showBaomingButton();
				break;
			case BAOMING_END_FAQIREN:
				showChatAndScore();
				break;
			case BAOMING_END_NOFAQIREN_BAOMING_YES:
				showChatAndScore();
				currentState = getMyBaomingStatus();
				switch (currentState) {
					case State_Normal:
						tvGroupChat.setVisibility(View.VISIBLE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("报名成功");
						break;
					case Baoming_Waitting:
						tvGroupChat.setVisibility(View.GONE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("已报名（审核中）");
						break;
					case Baoming_Passed:
						tvGroupChat.setVisibility(View.VISIBLE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("报名成功");
						break;
					case Baoming_No:
						tvGroupChat.setVisibility(View.GONE);
						tvScore.setEnabled(false);
						tvScore.setClickable(false);
						tvScore.setText("已报名（审核未通过）");
						break;
					default:
						break;
				}
				break;
			// Once enrollment has ended, a user who never joined gets no bottom controls and no
			// menu trigger.
			case BAOMING_END_NOFAQIREN_BAOMING_NO:
				hideBottomBar();
				hideChatAndScore();
				break;
		}
		// Runs after every scenario. Example: type 2 with status 0 disables group chat and grays
		// it; type 1 or status 1 keeps chat enabled.
		SelectableItem playerInfo = getMyPlayerInfo();
		// 非正常用户且未通过审核时禁用群聊
		if(playerInfo != null && playerInfo.type != 1 && playerInfo.status != 1) {
			tvGroupChat.setEnabled(false);
			tvGroupChat.setClickable(false);
			tvGroupChat.setBackgroundColor(getResources().getColor(R.color.gray));
		}
	}

	/**
	 * 当前我的报名状态
	 */
	private SignUpState getMyBaomingStatus() {
		// Type 1 gives State_Normal. Any other type maps status 0, 1 and 2 to waiting, passed and
		// refused. An unknown status or a missing entry stays State_Normal.
		SignUpState result = SignUpState.State_Normal;
		SelectableItem playerInfo = getMyPlayerInfo();
		if(playerInfo != null) {
			switch (playerInfo.type) {
				case 1: //正常状态
					result = SignUpState.State_Normal;
					break;
				default: //报名状态
					switch (playerInfo.status) {
						case 0: //待审核
							result = SignUpState.Baoming_Waitting;
							break;
						case 1: //已添加
							result = SignUpState.Baoming_Passed;
							break;
						case 2: //已拒绝
							result = SignUpState.Baoming_No;
							break;
						default:
							break;
					}
					break;
			}
		}
		return result;
	}

	/**
	 * 获取当前用户的信息
	 */
	private SelectableItem getMyPlayerInfo() {
		// Returns the first entry matching the current user, or null when there is none.
		if(gameDetail != null && gameDetail.user_list != null && gameDetail.user_list.size() > 0) {
			for(SelectableItem item : gameDetail.user_list) {
				if(item.user_id == MyApplication.getInstance().getGolfUserName())
					return item;
			}
		}
		return null;
	}

	private void hideBottomBar() {
		titleRight.setVisibility(View.GONE);
	}

	private void showBottomBar() {
		titleRight.setVisibility(View.VISIBLE);
	}

	private void joinGroupChat() {
		// Fetches the user's groups asynchronously from the chat server; GroupChatCallback handles
		// the result.
		EMGroupManager.getInstance().asyncGetGroupsFromServer(new GroupChatCallback(this));

	}

	final void showQuitDialog() {
		// Confirmation for quitting enrollment; each button gets its own listener object.
		GolfUtils.showSimpleDialog(null, "是否退出报名？", self, new CloseDialogListener(this),new CreatorDialogListener(this));
	}

	@Override
	protected void initViews() {
		titleName.setText("球局详情");
		showTitleBack();
		titleRight.setVisibility(View.VISIBLE);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * 审核报名用户
	 */
	public void checkJoin(int userId, final int status) {
		// The same status goes to both the request and the callback, so the callback knows which
		// review decision was sent.
		ReviewUserRequest reviewUserRequest = new ReviewUserRequest(this, userId, status);
		ReviewResultCallback reviewResultCallback = new ReviewResultCallback(this, status);
		RequestManager.requestPost(this, reviewUserRequest, reviewResultCallback);
	}

	/**
	 * 删除球局
	 */
	public void deleteGame() {

		// Only asks for confirmation here; CancelGameDialogListener handles the user's answer.
		GolfUtils.showSimpleDialog(null, "是否取消球局?", self, new ConfirmDismissListener(this), new CancelGameDialogListener(this));

	}

	/**
	 * 更换发起人
	 */
	public void changeCreator(int creatorId) {
		CommonUtils.showLoading(self);

		// The creator-change response is handled by QuitJoinCallback.
		CreatorChangeRequest creatorChangeRequest = new CreatorChangeRequest(this, creatorId);
		QuitJoinCallback quitJoinCallback = new QuitJoinCallback(this);

		RequestManager.requestPost(self, creatorChangeRequest, quitJoinCallback);
	}

	/**
	 * 报名
	 */
	public void joinGame(int gameId) {
		CommonUtils.showLoading(this);

		// Sends an enrollment POST for gameId; JoinGameCallback handles the response.
		JoinGameRequest joinGameRequest = new JoinGameRequest(this, gameId);
		JoinGameCallback joinGameCallback = new JoinGameCallback(this);

		RequestManager.requestPost(this, joinGameRequest, joinGameCallback);
	}


	/**
	 * 开启或者关闭报名
	 */
	public void openOrCloseBaoming(String eventCode) {
		String message = null;
		// eventCode "1" means enrollment is currently open, so the prompt offers to close it; any
		// other code offers to open it. A null eventCode would throw here.
		if (eventCode.equals("1")) {
			message = "是否关闭球局报名？";

		} else {
			message = "是否开启球局报名？";
		}
		// The listener keeps eventCode so that confirming performs the matching toggle.
		GolfUtils.showSimpleDialog(null,
				message, self, new IgnoreDialogListener(this),
				new ToggleEnrollDialogListener(this, eventCode));

	}

	/**
	 * 取消或退出报名
	 *
	 */
	public void quitJoin(String eventCode, boolean isCancel) {
		// With isCancel the dialog text embeds eventCode itself. Without it, the DELETE request
		// goes out at once with no confirmation.
		if (isCancel) {
			GolfUtils.showSimpleDialog(null,
					"是否" + eventCode + "?", self, new DismissDialogListener(this),
					new CancelEnrollDialogListener(this, eventCode));
		} else {
			CommonUtils.showLoading(self);
			EnrollRequest enrollRequest = new EnrollRequest(this);
			EnrollCallback enrollCallback = new EnrollCallback(this, eventCode);
			RequestManager.requestDelete(self, enrollRequest, enrollCallback);
		}
	}

	/**
	 * 用户点击填分
	 */
	public void joinList(View view) {
		// The View parameter matches the signature Android requires for a layout onClick handler;
		// PlayerListCallback handles the enrollment-status response.
		CommonUtils.showLoading(this);

		EnrollStatusRequest enrollStatusRequest = new EnrollStatusRequest(this);
		PlayerListCallback playerListCallback = new PlayerListCallback(this);

		RequestManager.requestGet(this, enrollStatusRequest, playerListCallback);
	}

	/**
	 * 查询球局详情
	 */
	public void getGameDetail(boolean forEdit) {
		// Called from onCreate and after result 8899; GameDetailCallback receives the response.
		CommonUtils.showLoading(this);
		GameDetailRequest gameDetailRequest = new GameDetailRequest(this);
		GameDetailCallback gameDetailCallback = new GameDetailCallback(this);

		RequestManager.requestGet(this, gameDetailRequest, gameDetailCallback);
	}

}
