/*
 * Sets up a new game for the GameDetail passed as "bean" and creates a sub scorecard for it. The
 * user picks a wanfa, a player count, shengfu total and beilv rules, and same or different team.
 * The wanfa and shengfu pickers are started with request code 0 and report back through resultCode
 * 8901 (wanfa) or 8902 (rules and pts). The player-count and beilv dialogs hand their choices to
 * listener objects built with this activity. Choosing a wanfa sets the player count and the fixed
 * flag, then recomputes default rules. Switching team clears the selection. validateSettings must
 * pass before createSubScoreCard posts the request.
 */
package com.aldador.golf.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import common.net.api.model.scorecard.GameDetail;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.wheel.NumericWheelAdapter;
import common.wheel.WheelView;

/**
 * 成绩-创建比赛-选择/创建新玩法
 */
public class ActivityScoreCreateWanfa extends BaseActivity {

	private RelativeLayout wanfaLayout;
	private TextView wanfaText;

	private RelativeLayout playersCountLayout;
	TextView playersCountText;

	private RelativeLayout shengfuTotalLayout;
	private TextView shengfuTotalText;

	private TextView shengfuTotalLabel;
	private TextView beilvLabel;
	
	private RelativeLayout beilvLayout;
	TextView beilvText;

	private TextView confirmText;
	private TextView sameTeamText;
	private TextView diffTeamText;

	/**
	 * Must be non-null; its member_cnt is the upper bound that validateSettings puts on
	 * playersCount.
	 */
	GameDetail scoreCardBean;
	private long startTime = -1;
	private int lastSelection = -1;

	/**
	 * -1 means nothing has been chosen yet. wanfaName knows ids 1 to 12, and id 12 disables the
	 * shengfu and beilv rows.
	 */
	int wanfaId = -1;
	/**
	 * 胜负统计规则
	 */
	int winRule = -1;
	/**
	 * 定平规则
	 */
	int dingpingRule = -1;

	/**
	 * Starts at 1. wanfaName sets it to 2, 3 or 4 for ids 1 to 8, and resetWanfaSelection sets it
	 * to -1.
	 */
	int playersCount = 1;
	/**
	 * True for ids 9 to 12. In that case tapping the players-count row opens the wheel dialog;
	 * when false, the count comes from the wanfa and tapping only shows a toast.
	 */
	private boolean fixedPlayersCount = false;

	/**
	 * 倍率规则
	 */
	int beilvRule = 0;
	/**
	 * 是否同组 1同组 0不同组
	 */
	int sameTeamFlag = 1;

	/**
	 * Each of the three pts values defaults to 1 and is replaced from the 8902 result extras,
	 * which also fall back to 1.
	 */
	int bitouPts = 1;
	int bihePts = 1;
	int biweiPts = 1;

	/**
	 * -1 when the intent carries no "super_scorecard_id".
	 */
	int superScorecardId;

	/**
	 * Besides returning the label, this sets fixedPlayersCount, and for ids 1 to 8 it also sets
	 * the player count. For example, id 5 gives 3 players and a non-fixed count. Ids 9 to 12 keep
	 * whatever count was set before. An unknown id returns "" and leaves both fields unchanged.
	 */
	private CharSequence wanfaName(int id) {
		String name = "";
		switch (id) {
		case 1:
			this.fixedPlayersCount = false;
			setPlayersCount(2);
			name = "个人比杆";
			break;
		case 2:
			this.fixedPlayersCount = false;
			setPlayersCount(2);
			name = "个人比洞";
			break;
		case 3:
			this.fixedPlayersCount = false;
			setPlayersCount(2);
			name = "个人比杆洞";
			break;
		case 4:
			this.fixedPlayersCount = false;
			setPlayersCount(3);
			name = "固定1V2(比最好成绩)";
			break;
		case 5:
			this.fixedPlayersCount = false;
			setPlayersCount(3);
			name = "斗地主";
			break;
		case 6:
			this.fixedPlayersCount = false;
			setPlayersCount(4);
			name = "固定2V2";
			break;
		case 7:
			this.fixedPlayersCount = false;
			setPlayersCount(4);
			name = "固定1V3(比最好成绩)";
			break;
		case 8:
			this.fixedPlayersCount = false;
			setPlayersCount(4);
			name = "拉斯";
			break;
		case 9:
			this.fixedPlayersCount = true;
			name = "1VSN比杆";
			break;
		case 10:
			this.fixedPlayersCount = true;
			name = "1VSN比洞";
			break;
		case 11:
			this.fixedPlayersCount = true;
			name = "1VSN比杆洞";
			break;

		case 12:
			this.fixedPlayersCount = true;
			name = "无";
			break;

		default:
			break;
		}
		return name;
	}

	private void findViews() {
		// The title bar is bound before this activity's own views are looked up.
		super.bindTitleBar();

		wanfaLayout = (RelativeLayout) findViewById(R.id.rl_wanfa);
		wanfaLayout.setOnClickListener(this);
		wanfaText = (TextView) findViewById(R.id.tv_wanfa);

		playersCountLayout = (RelativeLayout) findViewById(R.id.rl_players_count);
		playersCountLayout.setOnClickListener(this);
		playersCountText = (TextView) findViewById(R.id.tv_players_count);

		shengfuTotalLayout = (RelativeLayout) findViewById(R.id.rl_shengfu_total);
		shengfuTotalLayout.setOnClickListener(this);
		shengfuTotalText = (TextView) findViewById(R.id.tv_shengfu_total);

		beilvLayout = (RelativeLayout) findViewById(R.id.rl_beilv);
		beilvLayout.setOnClickListener(this);
		beilvText = (TextView) findViewById(R.id.tv_beilv);

		confirmText = (TextView) findViewById(R.id.confirm);
		confirmText.setOnClickListener(this);

		sameTeamText = (TextView) findViewById(R.id.same_team);
		sameTeamText.setOnClickListener(this);

		diffTeamText = (TextView) findViewById(R.id.diff_team);
		diffTeamText.setOnClickListener(this);
		
		shengfuTotalLabel = (TextView) findViewById(R.id.tv_shengfu_total_lable);
		beilvLabel = (TextView) findViewById(R.id.tv_beilv_lable);
	}

	/**
	 * Keeps the field and the displayed text together; n + "" turns the int into the label text.
	 */
	private void setPlayersCount(int n) {
		this.playersCount = n;
		this.playersCountText.setText(n + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_score_create_wanfa);
		findViews();
		readIntentData();
	}

	private void readIntentData() {
		Intent data = getIntent();
		this.scoreCardBean = (GameDetail) data.getSerializableExtra("bean");
		// Read from the same intent as the bean, and -1 when absent.
		this.superScorecardId = getIntent().getIntExtra("super_scorecard_id", -1);
		// finish does not end onCreate early; the screen simply closes after the toast.
		if (this.scoreCardBean == null) {
			ToastUtil.show(self, "数据错误", true, false);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both pickers use request code 0, so the resultCode is what tells the wanfa result (8901)
		// from the rules result (8902).
		if (resultCode == 8901) {
			if (data != null) {
				int wanfa = data.getIntExtra("wanfa", -1);
				// Choosing the same wanfa again, or a non-positive id, changes nothing, so rules
				// that were already set survive a repeated pick.
				if (wanfa > 0 &&  wanfaId != wanfa) {
					this.wanfaId = wanfa;

					// wanfaName is called here for its side effects on the player count and the
					// fixed flag as well as for the label.
					wanfaText.setText(this.wanfaName(wanfaId));
					// The old rules are cleared first, then recomputed for the new wanfa by
					// updateShengfuTotal below.
					winRule = -1;
					dingpingRule = -1;
					shengfuTotalText.setText("");

					if (wanfaId == 12) {
						// A disabled row no longer delivers clicks, so for id 12 neither the
						// shengfu picker nor the beilv dialog can open.
						shengfuTotalLayout.setEnabled(false);
						shengfuTotalText.setTextColor(getResources().getColor(R.color.textview_disable));
						shengfuTotalLabel.setTextColor(getResources().getColor(R.color.textview_disable));

						beilvLayout.setEnabled(false);
						beilvText.setTextColor(getResources().getColor(R.color.textview_disable));
						beilvLabel.setTextColor(getResources().getColor(R.color.textview_disable));

					} else {
						shengfuTotalLayout.setEnabled(true);
						shengfuTotalText.setTextColor(Color.parseColor("#333333"));
						shengfuTotalLabel.setTextColor(Color.parseColor("#333333"));

						beilvLayout.setEnabled(true);
						beilvText.setTextColor(Color.parseColor("#333333"));
						beilvLabel.setTextColor(Color.parseColor("#333333"));

						// 个人比杆,倍率规则不可选
						if (wanfaId == 1) {
							beilvLayout.setEnabled(false);
							beilvText.setTextColor(getResources().getColor(R.color.textview_disable));
							beilvLabel.setTextColor(getResources().getColor(R.color.textview_disable));
						}
					}
					// Runs for every accepted id, including 12, which hits the switch default and
					// keeps the cleared winRule of -1.
					updateShengfuTotal();
				}
			}
		} else if (resultCode == 8902) {
			if (data != null) {
				// All five values are overwritten. The label is only refreshed when the picker
				// returned a winRule of 0 or more.
				winRule = data.getIntExtra("win_rule", -1);
				dingpingRule = data.getIntExtra("dingping_rule", -1);
				bitouPts = data.getIntExtra("bitou_pts", 1);
				bihePts = data.getIntExtra("bihe_pts", 1);
				biweiPts = data.getIntExtra("biwei_pts", 1);
				if (winRule > -1) {
					shengfuTotalText.setText(GolfUtils.getShengfuTotal(wanfaId, winRule, dingpingRule));
				}
			}
		}

	}

	@Override
	protected void initViews() {
		this.titleName.setText("创建新玩法");
		this.showTitleBack();
	}

	@Override
	public void onClick(View clickView) {
		if (clickView == titleBack) {
			finish();
		} else if (clickView == wanfaLayout) {
			Intent intent = new Intent();
			intent.setClass(self, ActivityScoreWanfaPicker.class);

			// The wanfa picker receives the current team flag, which is why changing that flag
			// clears the selection.
			intent.putExtra("same_team_flag", sameTeamFlag);
			startActivityForResult(intent, 0);
		} else if (clickView == playersCountLayout) {
			// The wheel dialog only opens for wanfas with fixedPlayersCount set. Otherwise the
			// toast depends on whether a wanfa has been chosen yet.
			if (this.fixedPlayersCount) {
				this.showPlayersCountDialog();
			} else {
				if (this.wanfaId < 0) {
					ToastUtil.show(self, "请先选择玩法", true, false);
				} else {
					ToastUtil.show(self, "当前选中的玩法只支持固定人数，不支持设置人数", true, false);
				}
			}
		} else if (clickView == shengfuTotalLayout) {
			if (this.wanfaId < 0) {
				ToastUtil.show(self, "请先选择玩法", true, false);
			} else {
				Intent intent = new Intent();
				intent.setClass(self, ActivityScoreShengfuTongjiPicker.class);
				intent.putExtra("wanfa", this.wanfaId);
				startActivityForResult(intent, 0);
			}
		} else if (clickView == beilvLayout) {
			// No wanfa check here; the row is disabled for ids 1 and 12 after a pick.
			this.showBeilvDialog();
		} else if (clickView == confirmText) {
			if (validateSettings()) {
				createSubScoreCard();
			}
		} else if (clickView == sameTeamText) {
			// The checked icon goes on the chosen option and the empty icon on the other.
			// setCompoundDrawables uses existing bounds, so both drawables are given the checked
			// icon's minimum size first.
			Drawable right = getResources().getDrawable(
					R.drawable.golf_service_opt_for_icon);
			right.setBounds(0, 0, right.getMinimumWidth(),
					right.getMinimumHeight());
			Drawable left = getResources().getDrawable(
					R.drawable.golf_service_opt_for_icon_none);
			left.setBounds(0, 0, right.getMinimumWidth(),
					right.getMinimumHeight());
			sameTeamText.setCompoundDrawables(right, null, null, null);
			diffTeamText.setCompoundDrawables(left, null, null, null);
			sameTeamFlag = 1;
			// The new flag changes what the wanfa picker is given, so the current wanfa, count and
			// win rule are cleared.
			resetWanfaSelection();
		} else if (clickView == diffTeamText) {
			Drawable right = getResources().getDrawable(
					R.drawable.golf_service_opt_for_icon);
			right.setBounds(0, 0, right.getMinimumWidth(),
					right.getMinimumHeight());
			Drawable left = getResources().getDrawable(
					R.drawable.golf_service_opt_for_icon_none);
			left.setBounds(0, 0, right.getMinimumWidth(),
					right.getMinimumHeight());
			sameTeamText.setCompoundDrawables(left, null, null, null);
			diffTeamText.setCompoundDrawables(right, null, null, null);
			sameTeamFlag = 0;
			resetWanfaSelection();
		}
	}

	/**
	 * Leaves dingpingRule, beilvRule, the pts values and the rows' enabled state as they were.
	 * playersCount becomes -1, so validateSettings asks for a count until a wanfa is chosen again.
	 */
	private void resetWanfaSelection() {
		wanfaId = -1;
		wanfaText.setText("请选择");

		playersCountText.setText("");
		playersCount = -1;

		shengfuTotalText.setText("请选择");
		winRule = -1;
	}

	/**
	 * The wheel offers 1 to 10 and wraps around. A single WheelConfirmClickListener serves both
	 * the confirm and cancel texts, and it holds the wheel and the dialog.
	 */
	private void showPlayersCountDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.golf_score_player_counts_menu,null);
		builder.setView(view);
		final Dialog dialog = builder.create();
		dialog.show();
		final TextView confirmText = (TextView) view.findViewById(R.id.confirm);
		final TextView cancelText = (TextView) view.findViewById(R.id.cancel);
		final WheelView playersView = (WheelView) view.findViewById(R.id.score_mark_points);
		playersView.setAdapter(new NumericWheelAdapter(1, 10));
		playersView.setCyclic(true);
		playersView.setLabel("");
		playersView.setCurrentItem(3);
		// 14 dp is converted to pixels for this screen's density.
		playersView.textSize = CommonUtils.dip2px(self, 14);
		WheelConfirmClickListener wheelConfirmClickListener = new WheelConfirmClickListener(
				this, playersView, confirmText, dialog, cancelText);
		confirmText.setOnClickListener(wheelConfirmClickListener);
		cancelText.setOnClickListener(wheelConfirmClickListener);
	}

	private void showBeilvDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.golf_score_beilv_menu, null);
		builder.setView(view);
		final Dialog dialog = builder.create();
		dialog.show();
		final TextView beilvNoneText = (TextView) view
				.findViewById(R.id.beilv_none);
		final TextView beilvNotNoneText = (TextView) view
				.findViewById(R.id.beilv_not_none);

		// One listener handles both choices, and it is given the dialog.
		ChoiceClickListener choiceClickListener = new ChoiceClickListener(this,
				dialog, beilvNoneText, beilvNotNoneText);
		beilvNoneText.setOnClickListener(choiceClickListener);
		beilvNotNoneText.setOnClickListener(choiceClickListener);
	}

	/**
	 * Checks run in order and stop at the first failure. For example, with member_cnt 3, choosing
	 * wanfa 6 sets 4 players and gives the mismatch toast. For id 12 only the wanfa and count
	 * checks apply. GolfUtils.isParGame wanfas skip the winRule check.
	 */
	private boolean validateSettings() {
		boolean ok = false;

		if (this.wanfaId < 0) {
			ToastUtil.show(self, "请选择一种玩法", true, false);
		} else if (this.playersCount < 1) {
			ToastUtil.show(self, "请设置比赛人数", true, false);
		} else if (this.playersCount > scoreCardBean.member_cnt) {
			ToastUtil.show(self, "玩法与人数不匹配", true, false);
		} else {
			if (wanfaId != 12) {
				if (!GolfUtils.isParGame(wanfaId) && winRule < 0) {
					ToastUtil.show(self, "请设置胜负统计规则", true, false);
				} else if (this.beilvRule < 0) {
					ToastUtil.show(self, "请设置倍率规则", true, false);
				} else {
					ok = true;
				}
			} else {
				ok = true;
			}
		}
		return ok;
	}

	/**
	 * 更新胜负统计
	 */
	private void updateShengfuTotal() {
		// dingpingRule starts at 0 for every id, and only ids 1 and 9 set it to -1. Id 5 gives
		// winRule 2 and every other id from 1 to 11 gives 1. For example, id 5 ends with winRule 2
		// and dingpingRule 0. Id 12 leaves winRule unchanged.
		dingpingRule = 0;
		switch (wanfaId) {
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
		case 6:
			winRule = 1;
			break;
		case 7:
			winRule = 1;
			break;
		case 8:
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

		// The label always comes from GolfUtils.getShengfuTotal, using the same three values that
		// validateSettings and the request later rely on.
		shengfuTotalText.setText(GolfUtils.getShengfuTotal(wanfaId, winRule, dingpingRule));
	}

	public void createSubScoreCard() {
		CommonUtils.showLoading(this);
		ScorecardCreateRequest request = new ScorecardCreateRequest(this);
		RequestManager.requestPost(this, request, new ScorecardCreateCallback(this));
	}

	/**
	 * A GET rather than a POST; scorecardId is given to both the request and ScoringStartCallback.
	 */
	public void getSubScoreCardDetail(int scorecardId) {
		CommonUtils.showLoading(this);
		ScorecardUrlRequest request = new ScorecardUrlRequest(this, scorecardId);
		RequestManager.requestGet(this, request, new ScoringStartCallback(this, scorecardId));
	}
}
