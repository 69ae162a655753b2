/*
 * Hosts a screen for setting up a scorecard: the user picks a course, tee, start time, wanfa type,
 * win rule, rule type, beilv and players, and then submits. onCreate binds the views and then
 * fills the members from the launching intent. Clicks open dialogs or picker activities, and their
 * results flow back through onActivityResult into shared fields such as wanfaType, winRule,
 * dingpingRule and courseId. Submit runs checkSubmitValid and, if it passes, posts a super
 * scorecard request. The request and callback helpers are handed this activity so they can read
 * those fields.
 */
package com.aldador.golf.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

import common.net.api.model.venue.ActivityDetail;
import common.net.api.model.venue.CourseDetail;
import common.net.api.model.venue.SelectableItem;
import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.ScorecardBase;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.scorecard.ScorecardRef;
import common.net.tool.CommonUtils;
import common.net.tool.DateTimePicker;
import common.net.tool.RequestManager;
import common.wheel.NumericWheelAdapter;
import common.wheel.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityScoreSetting extends BaseActivity{
	/**
	 * Stays -1 until a course arrives from the game detail or a ground pick result;
	 * checkSubmitValid and the tee dialog treat a negative value as no course.
	 */
	int courseId = -1;
	private String courseName;
	/**
	 * Stays -1 until the wanfa picker returns a positive value. Its value drives isOneVsN, the
	 * fixed player count, the default winRule and the member-count check.
	 */
	int wanfaType = -1;
	private TextView shengfuTotalLabel,beilvLabel;
	/**
	 * A value of -1 means no win rule is chosen. It is reset on every new wanfa and then given a
	 * default by updateShengfuTotal.
	 */
	int winRule = -1;
	/**
	 * Set to 0 by updateShengfuTotal, to -1 for wanfa types 1 and 9, or taken from the rule picker
	 * result.
	 */
	int dingpingRule = -1; // 顶平
	/**
	 * Submit refuses while this is below 0.
	 */
	int tTaiIndex = -1;

	/**
	 * Holds the player list shown by the grid adapter. The same list instance is given to the
	 * adapter, so changes show after notifyDataSetChanged.
	 */
	ArrayList<ChatUser> members = new ArrayList<ChatUser>();

	private GridView playerGrid;
	ScoreSettingPlayerAdapter memberAdapter;

	/**
	 * This is true only for wanfa types 9 to 12. Only then does the player-count row open the
	 * wheel dialog instead of a toast.
	 */
	private boolean isOneVsN = false;
	private boolean fromVS;
	boolean fromGameDetail;
	private RelativeLayout clubNameRow;
	private TextView clubNameValue;
	private RelativeLayout startTimeRow;
	private RelativeLayout wanfaRow;
	private TextView wanfaValue;
	private RelativeLayout playersCountRow;
	TextView playersCountValue;
	private RelativeLayout shengfuTotalRow;
	private TextView shengfuTotalValue;
	private RelativeLayout playRuleRow;
	TextView playRuleValue;
	private RelativeLayout beilvRow;
	TextView beilvValue;

	TextView tTaiValue;
	private RelativeLayout tTaiLabelRow;
	private TextView submitButton;
	private TextView sameTeamView;
	private TextView diffTeamView;

	/**
	 * For fixed wanfa types getWanfaLabel sets this to 2, 3 or 4. resetScoreRule sets it to -1.
	 */
	int playerCount = 1;
	int bitouPts = 1;
	int bihePts = 1;
	int biweiPts = 1;
	int beilvType = 0;
	int ruleType = 0;
	/**
	 * 1 when the same-team option is selected and 0 for the other option; it is sent to the wanfa
	 * picker.
	 */
	int sameTeamFlag = 1;

	/**
	 * Kept in seconds: the default is the current millisecond time divided by 1000.
	 */
	long startTimestamp = -1;
	TextView startTimeValue;

	private CourseDetail groundDetail;
	ActivityDetail gameDetail;
	GameDetail subScoreCardRequest;
	ScorecardInfo superScoreCardRequest;

	ScorecardBase subScoreCardDetail;
	ScorecardRef superScoreCardDetail;

	int outCourseType;
	int inCourseType;

	@Override
	protected void initViews() {
		// Sets the title text and shows the back button in the shared title bar.
		titleName.setText("记分配置");
        showTitleBack();
        
	}

	/**
	 * Binds every row and value view and registers this activity as the click listener. It must
	 * run before initData, which writes into these views and the grid.
	 */
	private void findViews() {
		super.bindTitleBar();
		clubNameRow = (RelativeLayout) findViewById(R.id.mygame_add_rl_club_name);
		clubNameRow.setOnClickListener(this);
		clubNameValue = (TextView) findViewById(R.id.mygame_add_club_name_value);
		startTimeRow = (RelativeLayout) findViewById(R.id.mygame_add_rl_start_time);
		startTimeRow.setOnClickListener(this);
		startTimeValue = (TextView) findViewById(R.id.mygame_add_start_time);
		// Fills the start time with the current time, so the start-time check in checkSubmitValid
		// passes even if the user never opens the picker.
		startTimeValue.setText(GolfUtils.getStringTime(System.currentTimeMillis()));
		startTimestamp = System.currentTimeMillis() / 1000;

		wanfaRow = (RelativeLayout) findViewById(R.id.rl_wanfa);
		wanfaRow.setOnClickListener(this);
		wanfaValue = (TextView) findViewById(R.id.tv_wanfa);

		playersCountRow = (RelativeLayout) findViewById(R.id.rl_players_count);
		playersCountRow.setOnClickListener(this);
		playersCountValue = (TextView) findViewById(R.id.tv_players_count);

		shengfuTotalRow = (RelativeLayout) findViewById(R.id.rl_shengfu_total);
		shengfuTotalRow.setOnClickListener(this);
		shengfuTotalValue = (TextView) findViewById(R.id.tv_shengfu_total);

		playRuleRow = (RelativeLayout) findViewById(R.id.rl_play_rule);
		playRuleRow.setOnClickListener(this);
		playRuleValue = (TextView) findViewById(R.id.tv_play_rule);

		beilvRow = (RelativeLayout) findViewById(R.id.rl_beilv);
		beilvRow.setOnClickListener(this);
		beilvValue = (TextView) findViewById(R.id.tv_beilv);

		playerGrid = (GridView) findViewById(R.id.gridview);

		submitButton = (TextView) findViewById(R.id.mygame_baoming);
		submitButton.setOnClickListener(this);

		sameTeamView = (TextView) findViewById(R.id.same_team);
		sameTeamView.setOnClickListener(this);
		diffTeamView = (TextView) findViewById(R.id.diff_team);
		diffTeamView.setOnClickListener(this);

		tTaiValue = (TextView) findViewById(R.id.choose_t_tai);
		tTaiLabelRow = (RelativeLayout) findViewById(R.id.choose_t_tai_lable);
		tTaiLabelRow.setOnClickListener(this);
		tTaiValue.setOnClickListener(this);

		shengfuTotalLabel = (TextView) findViewById(R.id.tv_shengfu_total_lable);
		beilvLabel = (TextView) findViewById(R.id.tv_beilv_lable);
	}

	/**
	 * Chooses one of three member sources in order of priority. With the game-detail flag set it
	 * uses the passed people plus course and game data. With only the VS flag set it uses the
	 * passed friend followed by the saved user. Otherwise it uses just the saved user.
	 */
	private void initData() {
		fromGameDetail = getIntent().getBooleanExtra("isFromGameDetail", false);
		fromVS = getIntent().getBooleanExtra("isFromVS", false);
		if (fromGameDetail) {
			ArrayList<SelectableItem> leaguePeople = (ArrayList<SelectableItem>) getIntent()
					.getSerializableExtra("user");
			if (leaguePeople != null) {
				for (SelectableItem item : leaguePeople) {
					members.add(new ChatUser(item));
				}
			}
			// The course types default to -1 when the extras are absent.
			outCourseType = getIntent().getIntExtra("out_course_type", -1);
			inCourseType = getIntent().getIntExtra("in_course_type", -1);
			groundDetail = (CourseDetail) getIntent().getSerializableExtra("groundDetail");
			gameDetail = (ActivityDetail) getIntent().getSerializableExtra("GAME_DETAIL");
			if (gameDetail != null) {
				clubNameValue.setText(gameDetail.name);
				courseId = gameDetail.course_id;
				// Divided by 1000 in the same way as the default, so startTimestamp keeps one unit
				// whichever source fills it.
				startTimestamp = GolfUtils.getLongTime(gameDetail.start_time) / 1000;
				startTimeValue.setText(gameDetail.start_time);
			}

		} else if (fromVS) {
			members.add(new ChatUser((common.net.api.model.Friend) getIntent()
					.getSerializableExtra("user")));
			members.add(MyApplication.getInstance().getSavedUserInfo());
		} else {
			members.add(MyApplication.getInstance().getSavedUserInfo());
		}


		// The adapter shares the members list. The touch listener receives this activity so it can
		// reach the adapter's state.
		memberAdapter = new ScoreSettingPlayerAdapter(this, self, R.layout.em_grid, members);
		playerGrid.setAdapter(memberAdapter);
		playerGrid.setOnTouchListener(new ScoreSettingTouchListener(this));
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golf_activity_score_setting);
        findViews();
        initData();
    }

	/**
	 * Called when the team option changes. It clears the wanfa, the player count and the win rule
	 * so that a choice made under the other team flag cannot be submitted.
	 */
	private void resetScoreRule() {
		//切换同队/异队后重置
		wanfaType = -1;
		wanfaValue.setText("请选择");
		playersCountValue.setText("");
		playerCount = -1;
		shengfuTotalValue.setText("请选择");
		winRule = -1;
	}

	private void setPlayerCount(int count) {
		playerCount = count;
		playersCountValue.setText(count + "");
	}

	/** 创建子记分卡 */
	public void createSubScoreCard() {
		// Each request first shows the loading indicator and then hands this activity to both the
		// request and the callback objects.
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new SubScorecardCreateRequest(this),
				new ScorecardCreatedCallback(this));
	}

	/** 创建超级记分卡 */
	public void createSuperScoreCard() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new SuperScorecardCreateRequest(this),
				new SuperScorecardIdCallback(this));
	}

	/** 获取子记分卡详细信息 */
	public void getSubScoreCardDetail(int scoreCardId) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new ScorecardDetailUrlRequest(this, scoreCardId),
				new ScoringLaunchCallback(this, scoreCardId));
	}

	/** 获取超级记分卡详细信息 */
	public void getSuperScoreCardDetail(int superScoreCardId) {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new SuperScorecardDetailUrlRequest(this, superScoreCardId),
				new SuperScorecardDetailCallback(this, superScoreCardId));
	}

	/**
	 * Besides returning the label, this method sets isOneVsN and, for wanfa types 1 to 8, the
	 * fixed player count. For example, type 6 sets the count to 4 and clears isOneVsN. Types 9 to
	 * 12 leave playerCount unchanged. An unknown type returns an empty label and leaves both
	 * fields unchanged.
	 */
	private CharSequence getWanfaLabel(int wanfaType) {
		String wanfa = "";
		switch (wanfaType) {
		case 1:
			isOneVsN = false;
            setPlayerCount(2);
			wanfa = "个人比杆";
			break;
		case 2:
			isOneVsN = false;
            setPlayerCount(2);
			wanfa = "个人比洞";
			break;
		case 3:
			isOneVsN = false;
            setPlayerCount(2);
			wanfa = "个人比杆洞";
			break;
		case 4:
			isOneVsN = false;
            setPlayerCount(3);
			wanfa = "固定1V2(比最好成绩)";
			break;
		case 5:
			isOneVsN = false;
            setPlayerCount(3);
			wanfa = "斗地主";
			break;
		case 6:
			isOneVsN = false;
            setPlayerCount(4);
			wanfa = "固定2V2";
			break;
		case 7:
			isOneVsN = false;
            setPlayerCount(4);
			wanfa = "固定1V3(比最好成绩)";
			break;
		case 8:
			isOneVsN = false;
            setPlayerCount(4);
			wanfa = "拉斯";
			break;
		case 9:
			isOneVsN = true;
			wanfa = "1VSN比杆";
			break;
		case 10:
			isOneVsN = true;
			wanfa = "1VSN比洞";
			break;
		case 11:
			isOneVsN = true;
			wanfa = "1VSN比杆洞";
			break;
        case 12:
        	isOneVsN = true;
        	wanfa = "无";
        	break;
		default:
			break;
		}
		return wanfa;
	}


	/**
	 * Opens a wheel with numbers from 1 to 10, starting at item index 3. WheelSelectClickListener
	 * handles both confirm and cancel, with the dialog and wheel passed in.
	 */
	private void showPlayerCountDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View rootView = View.inflate(this, R.layout.golf_score_player_counts_menu, null);
		builder.setView(rootView);
		final Dialog dialog = builder.create();
		dialog.show();

		final TextView confirm = (TextView) rootView.findViewById(R.id.confirm);
		final TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
		final WheelView wheel = (WheelView) rootView.findViewById(R.id.score_mark_points);
		wheel.setAdapter(new NumericWheelAdapter(1, 10));
		// Cyclic, so scrolling past 10 wraps around to 1.
		wheel.setCyclic(true);
		wheel.setLabel("");
		wheel.setCurrentItem(3);
		wheel.itemPadding = CommonUtils.dip2px(self, 14);

		WheelSelectClickListener listener = new WheelSelectClickListener(this, wheel, confirm,
				dialog, cancel);
		confirm.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
	}

	
	/**
	 * Puts the check drawable on the option that matches the current beilvType (0 for the first, 1
	 * for the second). OptionClickListener then handles the pick and closes the dialog.
	 */
	private void showBeilvDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View rootView = View.inflate(this, R.layout.golf_score_beilv_menu, null);
		builder.setView(rootView);
		Dialog dialog = builder.create();
		dialog.show();

		TextView option1 = (TextView) rootView.findViewById(R.id.beilv_none);
		TextView option2 = (TextView) rootView.findViewById(R.id.beilv_not_none);

		Drawable selectedDrawable = GolfUtils.getDialogSelectRightDrawable(self);
		switch (beilvType) {
		case 0:
			option1.setCompoundDrawables(null, null, selectedDrawable, null);
			option2.setCompoundDrawables(null, null, null, null);
			break;
		case 1:
			option2.setCompoundDrawables(null, null, selectedDrawable, null);
			option1.setCompoundDrawables(null, null, null, null);
			break;
		default:
			break;
		}

		OptionClickListener listener = new OptionClickListener(this, dialog, option1,
				selectedDrawable, option2);
		option1.setOnClickListener(listener);
		option2.setOnClickListener(listener);
	}

	private void showRuleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View rootView = View.inflate(this, R.layout.golf_score_rule_menu, null);
		builder.setView(rootView);
		Dialog dialog = builder.create();
		dialog.show();

		TextView option1 = (TextView) rootView.findViewById(R.id.rule_default);
		TextView option2 = (TextView) rootView.findViewById(R.id.rule_notouch);
		TextView option3 = (TextView) rootView.findViewById(R.id.rule_small_liumang);
		TextView option4 = (TextView) rootView.findViewById(R.id.rule_big_liumang);

		Drawable selectedDrawable = GolfUtils.getDialogSelectRightDrawable(self);
		// ruleType 2 marks the fourth option and ruleType 3 marks the third, so the order of the
		// options differs from the order of the values.
		switch (ruleType) {
		case 0:
			option1.setCompoundDrawables(null, null, selectedDrawable, null);
			break;
		case 1:
			option2.setCompoundDrawables(null, null, selectedDrawable, null);
			break;
		case 2:
			option4.setCompoundDrawables(null, null, selectedDrawable, null);
			break;
		case 3:
			option3.setCompoundDrawables(null, null, selectedDrawable, null);
			break;
		default:
			break;
		}

		FourOptionClickListener listener = new FourOptionClickListener(this, dialog, option1,
				selectedDrawable, option2, option3, option4);
		option1.setOnClickListener(listener);
		option2.setOnClickListener(listener);
		option3.setOnClickListener(listener);
		option4.setOnClickListener(listener);
	}

	/**
	 * The checks run in a fixed order (course, tee, start time, wanfa, win rule) and only the
	 * first failure is shown as a toast. When winRule is unset, wanfa type 12 and types for which
	 * GolfUtils.isParGame is true pass without a member-count check. The member count is checked
	 * only once a win rule exists. For example, type 6 with winRule 1 and three members fails.
	 */
	private boolean checkSubmitValid() {
		boolean valid = false;
		if (courseId < 0) {
			ToastUtil.show(self, "请选择球场", true, false);
		} else if (tTaiIndex < 0) {
			ToastUtil.show(self, "请选择T台", true, false);
		} else if (startTimestamp < 0) {
			ToastUtil.show(self, "请选择开球时间", true, false);
		} else if (wanfaType < 0) {
			ToastUtil.show(self, "请选择一种玩法", true, false);
		} else {
			if (winRule < 0) {
				if (wanfaType == 12 || GolfUtils.isParGame(wanfaType)) {
					// 没有胜负统计规则，可继续
				} else {
					ToastUtil.show(self, "请选择选择一种胜负统计规则", true, false);
					return valid;
				}
			} else {
				if (!isMembersFit(wanfaType, members)) {
					ToastUtil.show(self, "所选玩法与成员列表人数不符，请校验", true, false);
					return valid;
				}
			}
			valid = true;
		}
		return valid;
	}

	/**
	 * Picks a default win rule for the current wanfa: 2 for type 5 and 1 for the other listed
	 * types. Type 12 and unknown types leave winRule unchanged. For example, type 5 gives winRule
	 * 2 and dingpingRule 0, and type 9 gives winRule 1 and dingpingRule -1. The summary text is
	 * then rebuilt from all three values.
	 */
	private void updateShengfuTotal() {
		dingpingRule = 0;
		switch (wanfaType) {
		case 1:
			winRule = 1;
			dingpingRule = -1;
			break;
		case 2:
			winRule = 1;
			break;
		case 3:
			winRule = 1;
			break;
		case 4:
			winRule = 1;
			break;
		case 5:
			winRule = 2;
			break;
		case 7:
			winRule = 1;
			break;
		case 8:
			winRule = 1;
			break;
		case 6:
			winRule = 1;
			break;
		case 9:
			winRule = 1;
			dingpingRule = -1;
			break;
		case 10:
			winRule = 1;
			break;
		case 11:
			winRule = 1;
			break;
		default:
			break;
		}
		shengfuTotalValue.setText(GolfUtils.getShengfuTotal(wanfaType, winRule, dingpingRule));
	}

	/**
	 * Uses the course's comma-separated tplatform list to decide which of the five tee images to
	 * make visible. For example, "1,3" shows only the first and third images. The pieces are not
	 * trimmed, so " 3" would not match. Images for codes that are not listed keep their layout
	 * visibility.
	 */
	private void showTSelectorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View rootView = View.inflate(this, R.layout.golf_score_t_selector_menu, null);
		builder.setView(rootView);
		Dialog dialog = builder.create();
		dialog.show();

		ImageView level1 = (ImageView) rootView.findViewById(R.id.gold_t);
		ImageView level2 = (ImageView) rootView.findViewById(R.id.blue_t);
		ImageView level3 = (ImageView) rootView.findViewById(R.id.white_t);
		ImageView level4 = (ImageView) rootView.findViewById(R.id.red_t);
		ImageView level5 = (ImageView) rootView.findViewById(R.id.black_t);

		// This reads groundDetail directly, so the dialog depends on a course detail already being
		// present.
		String tplatformString = groundDetail.tplatform;
		String[] tplatforms = tplatformString.split(",");
		Set<String> allowedTplatforms = new HashSet<String>();
		Collections.addAll(allowedTplatforms, tplatforms);

		if (allowedTplatforms.contains("1")) {
			level1.setVisibility(View.VISIBLE);
		}
		if (allowedTplatforms.contains("2")) {
			level2.setVisibility(View.VISIBLE);
		}
		if (allowedTplatforms.contains("3")) {
			level3.setVisibility(View.VISIBLE);
		}
		if (allowedTplatforms.contains("4")) {
			level4.setVisibility(View.VISIBLE);
		}
		if (allowedTplatforms.contains("5")) {
			level5.setVisibility(View.VISIBLE);
		}

		ColorClickListener listener = new ColorClickListener(this, dialog, level1, level2, level3,
				level4, level5);
		level1.setOnClickListener(listener);
		level2.setOnClickListener(listener);
		level3.setOnClickListener(listener);
		level4.setOnClickListener(listener);
		level5.setOnClickListener(listener);
	}

	/**
	 * Joins the members' golf user ids in list order with commas and no trailing comma. For
	 * example, ids 5, 9 and 12 become "5,9,12".
	 */
	final String getUserIdsString() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < members.size(); i++) {
			buffer.append(members.get(i).getGolfUserId());
			if (i != members.size() - 1) {
				buffer.append(",");
			}
		}
		return buffer.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picked contacts are appended to the existing members and the whole list is re-sorted by
		// NickComparator before the grid refreshes.
		if (requestCode == 100) {
			if(data!=null){
				ArrayList<ChatUser> contacts = (ArrayList<ChatUser>) data.getSerializableExtra("picked_contacts");
				members.addAll(contacts);
				Collections.sort(members, new NickComparator(this));
				memberAdapter.notifyDataSetChanged();
			}
		}

		// Everything after this point branches on resultCode, not requestCode. The wanfa and rule
		// pickers are both started with request code 0, so only the result code tells their
		// results apart.
		if (resultCode == 5896) {
			courseId = data.getIntExtra("course_id", 0);
			courseName = data.getStringExtra("course_name");
			clubNameValue.setText(courseName);
			outCourseType = data.getIntExtra("out_course_type", 0);
			inCourseType = data.getIntExtra("in_course_type", 0);
			groundDetail = (CourseDetail) data.getSerializableExtra("groundDetail");
		} else if (resultCode == 8901) {
			if (data != null) {
				final int newWanfa = data.getIntExtra("wanfa", -1);
				// A result that is not positive, or equal to the current wanfa, changes nothing.
				// Keeping the current wanfa therefore keeps the chosen win rule.
				if (newWanfa > 0 && newWanfa != wanfaType) {
					wanfaType = newWanfa;
					wanfaValue.setText(getWanfaLabel(wanfaType));
					winRule = -1;
					dingpingRule = -1;
					shengfuTotalValue.setText("");
					
					//输赢规则不适用，置灰
					if(wanfaType == 12){
						shengfuTotalRow.setEnabled(false);
						shengfuTotalValue.setTextColor(this.getResources().getColor(R.color.textview_disable));
						shengfuTotalLabel.setTextColor(this.getResources().getColor(R.color.textview_disable));
						beilvRow.setEnabled(false);
						beilvValue.setTextColor(this.getResources().getColor(R.color.textview_disable));
						beilvLabel.setTextColor(this.getResources().getColor(R.color.textview_disable));
					}else{
						shengfuTotalRow.setEnabled(true);
						shengfuTotalValue.setTextColor(Color.parseColor("#333333"));
						shengfuTotalLabel.setTextColor(Color.parseColor("#333333"));
						//个人比杆不适用倍率计算
						beilvRow.setEnabled(true);
						beilvValue.setTextColor(Color.parseColor("#333333"));
						beilvLabel.setTextColor(Color.parseColor("#333333"));
						if (wanfaType == 1) {
							beilvRow.setEnabled(false);
							beilvValue.setTextColor(this.getResources().getColor(R.color.textview_disable));
							beilvLabel.setTextColor(this.getResources().getColor(R.color.textview_disable));
						}
					}

					// This runs after the reset above, so the new wanfa always ends with a default
					// win rule or, for type 12, with -1.
					updateShengfuTotal();
				}
			}
		} else if (resultCode == 8902) {
			if (data != null) {
				winRule = data.getIntExtra("win_rule", -1);
				dingpingRule = data.getIntExtra("dingping_rule", -1);
				// Each point value falls back to 1 when its extra is missing, which matches the
				// field defaults.
				bitouPts = data.getIntExtra("bitou_pts", 1);
				bihePts = data.getIntExtra("bihe_pts", 1);
				biweiPts = data.getIntExtra("biwei_pts", 1);
				// The summary text is rebuilt only when a real win rule came back. A -1 result
				// leaves the old text in place.
				if (winRule > -1) {
					shengfuTotalValue.setText(GolfUtils.getShengfuTotal(wanfaType, winRule,
							dingpingRule));
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// When the grid is in edit mode, the first back press only leaves edit mode and redraws
		// the grid. A later press closes the screen.
		if (memberAdapter.editMode) {
			memberAdapter.editMode = false;
			memberAdapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {

		if (v == titleBack) {
			finish();
		} else if (v == clubNameRow) {
			// 选择场地
			if (!fromGameDetail) {
				Intent intent = new Intent();
				intent.setClass(self, ActivityMyGameSelectGround.class);
				intent.putExtra("need_half_data", true);
				startActivityForResult(intent, 3987);
			}
		} else if (v == startTimeRow) {
			// 选择开球时间
			if (!fromGameDetail) {
				// The picker reports through a static listener, so this activity's listener
				// replaces any earlier one before the picker opens.
				DateTimePicker.listener = new TimeChangeListener(this);
				DateTimePicker.showDateTimePicker(this);
			}
		} else if (v == wanfaRow) {
			// 选择玩法
			Intent intent = new Intent();
			intent.setClass(self, ActivityScoreWanfaPicker.class);
			intent.putExtra("same_team_flag", sameTeamFlag);
			startActivityForResult(intent, 0);
		} else if (v == playersCountRow) {
			// 选择人数
			if (isOneVsN) {
				// Only 1-vs-N wanfa types allow choosing a count. Otherwise a toast explains why:
				// either no wanfa is chosen yet, or the chosen wanfa has a fixed count.
				showPlayerCountDialog();
			} else {
				if (wanfaType < 0) {
					ToastUtil.show(self, "请先选择玩法", true, false);
				} else {
					ToastUtil.show(self, "当前选中的玩法只支持固定人数，不支持设置人数", true, false);
				}
			}
		} else if (v == shengfuTotalRow) {
			// 统计规则选择
			if(wanfaType < 0){
				ToastUtil.show(self, "请先选择玩法", true, false);
			}else{
				Intent intent = new Intent();
				intent.setClass(self, ActivityScoreShengfuTongjiPicker.class);
				intent.putExtra("wanfa", wanfaType);
				startActivityForResult(intent, 0);
			}
		} else if (v == playRuleRow) {
			// 规则类型选择
			showRuleDialog();
		} else if(v == beilvRow){
			//倍率计算
			showBeilvDialog();
		} else if (v == submitButton) {
			// Submit creates only the super scorecard. The sub scorecard and detail requests are
			// public methods that other code can call.
			if (checkSubmitValid()) {
				createSuperScoreCard();
			}
		} else if (v == sameTeamView) {
			Drawable selected = getResources()
					.getDrawable(R.drawable.golf_service_opt_for_icon);
			selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());

			Drawable unselected = getResources().getDrawable(
					R.drawable.golf_service_opt_for_icon_none);
			// The unselected icon reuses the selected icon's size, so both team options line up
			// the same way.
			unselected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());

			sameTeamView.setCompoundDrawables(selected, null, null, null);
			diffTeamView.setCompoundDrawables(unselected, null, null, null);

			sameTeamFlag = 1;
			// Switching teams clears the wanfa-related choices even if the same option is tapped
			// again.
			resetScoreRule();
		} else if (v == diffTeamView) {
			Drawable selected = getResources()
					.getDrawable(R.drawable.golf_service_opt_for_icon);
			selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());

			Drawable unselected = getResources().getDrawable(
					R.drawable.golf_service_opt_for_icon_none);
			unselected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());

			sameTeamView.setCompoundDrawables(unselected, null, null, null);
			diffTeamView.setCompoundDrawables(selected, null, null, null);

			sameTeamFlag = 0;
			resetScoreRule();
		} else if (v == tTaiValue || v == tTaiLabelRow) {
			// The tee dialog is blocked only when both the course id and the course detail are
			// missing.
			if (courseId < 0 && groundDetail == null) {
				ToastUtil.show(self, "请先选择球场", true, false);
			} else {
				showTSelectorDialog();
			}
		}
	}

	/**
	 * Returns false for null, an empty list, a negative type or an unknown type. Otherwise the
	 * count must be exact, as the scoring screens require: 2 players for types 1 to 3, 3 for types
	 * 4 and 5, and 4 for types 6 to 8; at least 2 for types 9 to 12.
	 */
	public static boolean isMembersFit(int wanfaType, List<ChatUser> members) {
		boolean isFit = true;
		if (wanfaType >= 0 && members != null && !members.isEmpty()) {
			switch (wanfaType) {
			case 1:
			case 2:
			case 3:
				if (members.size() != 2)
					isFit = false;
				break;
			case 4:
			case 5:
				if (members.size() != 3)
					isFit = false;
				break;
			case 7:
			case 8:
				if (members.size() != 4)
					isFit = false;
				break;
			case 6:
				if (members.size() != 4)
					isFit = false;
				break;
			
			case 9:
			case 10:
			case 11:
			case 12:
				// For 1-vs-N types any list of at least two passes. For example, five members fit
				// type 10, while one member fails.
				if (members.size() <= 1)
					isFit = false;
				break;
			default:
				isFit = false;
				break;
			}
		} else {
			isFit = false;
		}
		return isFit;
	}
}
