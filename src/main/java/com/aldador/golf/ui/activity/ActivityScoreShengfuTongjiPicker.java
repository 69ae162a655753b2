/*
 * Lets the user pick a win-rule code and a dingping (tie) rule for a game type passed in under
 * "wanfa", then returns them to the caller. onCreate binds every view, then initData hides all
 * rule rows and shows only the rows that game type allows, with a default win rule and dingping
 * rule 0 already selected. Taps in onClick act as two independent radio groups: one sets winRule
 * and, for most rows, opens a wheel dialog for point values, while the other sets dingpingRule.
 * The score button checks the selection and returns all five values with result code 8902.
 */
package com.aldador.golf.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.net.tool.CommonUtils;
import common.wheel.NumericWheelAdapter;
import common.wheel.WheelView;
import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

/**
 * Relies on BaseActivity for self, titleName, titleBack and bindTitleBar, and on it being a click
 * listener, because every option registers this activity through setOnClickListener(this).
 */
public class ActivityScoreShengfuTongjiPicker extends BaseActivity {
	private TextView scoreButton;
	private TextView groupChatButton;

	private RelativeLayout bitouLayout;
	private RelativeLayout biheLayout;
	private RelativeLayout bitouBiheLayout;
	private RelativeLayout bitouBiweiLayout;
	private RelativeLayout secondBitouBiheLayout;
	private RelativeLayout secondBitouBiweiLayout;
	private RelativeLayout sanfuLayout;
	private TextView bitouCheckbox;
	private TextView biheCheckbox;
	private TextView bitouBiheCheckbox;
	private TextView bitouBiweiCheckbox;
	private TextView secondBitouBiheCheckbox;
	private TextView secondBitouBiweiCheckbox;
	private RelativeLayout bidongLayout;
	private RelativeLayout biganLayout;
	private RelativeLayout biganBidongLayout;
	private TextView bidongCheckbox;
	private TextView biganCheckbox;
	private TextView biganBidongCheckbox;
	private TextView sanfuCheckbox;
	private TextView dingpingNoneCheckbox;
	private TextView dingpingBeilvCheckbox;
	private TextView dingpingAllCheckbox;
	private TextView dot1Label;
	private TextView dot2Label;
	private TextView dot3Label;

	private LinearLayout dingpingArea;
	/**
	 * Point values sent back as bitou_pts, bihe_pts and biwei_pts. They start at 1 and are reset
	 * to 1 each time showPointsDialog opens a dialog. For game types where isPointsSelectable is
	 * false, no dialog is ever built here, so they are returned as 1.
	 */
	int bitouPoints = 1;
	int bihePoints = 1;
	int biweiPoints = 1;
	/**
	 * Game type read from the "wanfa" extra and fixed for the activity's life. -1 means the extra
	 * was absent.
	 */
	private int gameRule = -1;
	/**
	 * Win-rule code. It stays -1 until initData or a tap sets it, and validateSelection refuses to
	 * finish while it is negative.
	 */
	private int winRule = -1;
	/**
	 * Dingping code: 0, 1 or 2 for the none, beilv and all rows. initData sets it to 0, and -1
	 * only holds before that.
	 */
	private int dingpingRule = -1;
	private TextView biganView;
	private TextView bidongView;
	private TextView biganBidongView;
	TextView bitouView;
	TextView biheView;
	TextView bitouBiheView;
	TextView bitouBiweiView;
	TextView secondBitouBiheView;
	TextView secondBitouBiweiView;
	TextView sanfuView;
	private TextView dingpingNoneView;
	private TextView dingpingBeilvView;
	private TextView dingpingAllView;

	private void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_score_shengfutongji_picker);
		// findViews must run first, because initData changes the visibility of the views it binds.
		findViews();
		initData();
	}

	private void findViews() {
		super.bindTitleBar();
		scoreButton = (TextView) findViewById(R.id.mygame_score);
		scoreButton.setOnClickListener(this);
		groupChatButton = (TextView) findViewById(R.id.mygame_group_chat);
		groupChatButton.setOnClickListener(this);
		biganView = (TextView) findViewById(R.id.bigan);
		biganCheckbox = (TextView) findViewById(R.id.bigan_checkbox);
		biganLayout = (RelativeLayout) findViewById(R.id.bigan_rl);
		bidongView = (TextView) findViewById(R.id.bidong);
		bidongCheckbox = (TextView) findViewById(R.id.bidong_checkbox);
		bidongLayout = (RelativeLayout) findViewById(R.id.bidong_rl);
		biganBidongView = (TextView) findViewById(R.id.bigan_bidong);
		biganBidongCheckbox = (TextView) findViewById(R.id.bigan_bidong_checkbox);
		biganBidongLayout = (RelativeLayout) findViewById(R.id.bigan_bidong_rl);
		bitouView = (TextView) findViewById(R.id.shengfu_1_bitou);
		bitouCheckbox = (TextView) findViewById(R.id.shengfu_1_bitou_checkbox);
		bitouLayout = (RelativeLayout) findViewById(R.id.shengfu_1_bitou_rl);
		biheView = (TextView) findViewById(R.id.shengfu_1_bihe);
		biheCheckbox = (TextView) findViewById(R.id.shengfu_1_bihe_checkbox);
		biheLayout = (RelativeLayout) findViewById(R.id.shengfu_1_bihe_rl);
		bitouBiheView = (TextView) findViewById(R.id.shengfu_1_bitou_bihe);
		bitouBiheCheckbox = (TextView) findViewById(R.id.shengfu_1_bitou_bihe_checkbox);
		bitouBiheLayout = (RelativeLayout) findViewById(R.id.shengfu_1_bitou_bihe_rl);
		bitouBiweiView = (TextView) findViewById(R.id.shengfu_1_bitou_biwei);
		bitouBiweiCheckbox = (TextView) findViewById(R.id.shengfu_1_bitou_biwei_checkbox);
		bitouBiweiLayout = (RelativeLayout) findViewById(R.id.shengfu_1_bitou_biwei_rl);
		secondBitouBiheView = (TextView) findViewById(R.id.shengfu_2_bitou_bihe);
		secondBitouBiheCheckbox = (TextView) findViewById(R.id.shengfu_2_bitou_bihe_checkbox);
		secondBitouBiheLayout = (RelativeLayout) findViewById(R.id.shengfu_2_bitou_bihe_rl);
		secondBitouBiweiView = (TextView) findViewById(R.id.shengfu_2_bitou_biwei);
		secondBitouBiweiCheckbox = (TextView) findViewById(R.id.shengfu_2_bitou_biwei_checkbox);
		secondBitouBiweiLayout = (RelativeLayout) findViewById(R.id.shengfu_2_bitou_biwei_rl);
		sanfuView = (TextView) findViewById(R.id.shengfu_3);
		sanfuCheckbox = (TextView) findViewById(R.id.shengfu_3_checkbox);
		sanfuLayout = (RelativeLayout) findViewById(R.id.shengfu_3_rl);
		dingpingNoneView = (TextView) findViewById(R.id.shengfu_dingping_none);
		dingpingNoneCheckbox = (TextView) findViewById(R.id.shengfu_dingping_none_checkbox);
		dingpingBeilvView = (TextView) findViewById(R.id.shengfu_dingping_beilv);
		dingpingBeilvCheckbox = (TextView) findViewById(R.id.shengfu_dingping_beilv_checkbox);
		dingpingAllView = (TextView) findViewById(R.id.shengfu_dingping_all);
		dingpingAllCheckbox = (TextView) findViewById(R.id.shengfu_dingping_all_checkbox);
		biganView.setOnClickListener(this);
		bidongView.setOnClickListener(this);
		biganBidongView.setOnClickListener(this);
		bitouView.setOnClickListener(this);
		biheView.setOnClickListener(this);
		bitouBiheView.setOnClickListener(this);
		bitouBiweiView.setOnClickListener(this);
		secondBitouBiheView.setOnClickListener(this);
		secondBitouBiweiView.setOnClickListener(this);
		sanfuView.setOnClickListener(this);
		dingpingNoneView.setOnClickListener(this);
		dingpingBeilvView.setOnClickListener(this);
		dingpingAllView.setOnClickListener(this);
		dingpingArea = (LinearLayout) findViewById(R.id.dingping_area);
		dot1Label = (TextView) findViewById(R.id.dot1_lable);
		dot2Label = (TextView) findViewById(R.id.dot2_lable);
		dot3Label = (TextView) findViewById(R.id.dot3_lable);
	}

	private void initData() {
		// With no extra, gameRule is -1 and matches no case below. No win-rule row is then shown,
		// and winRule stays -1.
		gameRule = getIntent().getIntExtra("wanfa", -1);
		final String title = getIntent().getStringExtra("KEY_TITLE");
		// The title is only replaced when a non-empty title was passed. Otherwise the layout's
		// title is left as it is.
		if (!TextUtils.isEmpty(title)) titleName.setText(title);
		// Every row starts hidden, so only the rows the switch shows for this game type can be
		// tapped.
		hideAllLayouts();
		// Each case shows its rows and pre-selects one row by showing its checkbox and setting the
		// matching winRule. Cases 5 and 2 differ in code: 5 selects bihe (winRule 2), while 2
		// selects bidong (winRule 1).
		switch (gameRule) {
			case 1:
				// Only game types 1 and 9 hide the whole dingping area. dingpingRule is still set
				// to 0 below, so those types return 0.
				dingpingArea.setVisibility(View.GONE);
				showView(biganLayout);
				showView(biganCheckbox);
				winRule = 1;
				break;
			case 2:
				showView(bidongLayout);
				showView(bidongCheckbox);
				winRule = 1;
				break;
			case 3:
				showView(biganBidongLayout);
				showView(biganBidongCheckbox);
				winRule = 1;
				break;
			case 4:
				bitouLayout.setVisibility(View.VISIBLE);
				showView(bitouCheckbox);
				winRule = 1;
				break;
			case 5:
				showView(biheLayout);
				showView(biheCheckbox);
				winRule = 2;
				break;
			// Types 6 and 8 show all seven rows grouped under the three dot labels and pre-select
			// bitou with winRule 1.
			case 6:
				bitouLayout.setVisibility(View.VISIBLE);
				showView(bitouCheckbox);
				winRule = 1;
				biheLayout.setVisibility(View.VISIBLE);
				bitouBiheLayout.setVisibility(View.VISIBLE);
				showView(bitouBiweiLayout);
				showView(secondBitouBiheLayout);
				showView(secondBitouBiweiLayout);
				showView(sanfuLayout);
				break;
			case 7:
				bitouLayout.setVisibility(View.VISIBLE);
				showView(bitouCheckbox);
				winRule = 1;
				break;
			case 8:
				bitouLayout.setVisibility(View.VISIBLE);
				showView(bitouCheckbox);
				winRule = 1;
				biheLayout.setVisibility(View.VISIBLE);
				bitouBiheLayout.setVisibility(View.VISIBLE);
				showView(bitouBiweiLayout);
				showView(secondBitouBiheLayout);
				showView(secondBitouBiweiLayout);
				showView(sanfuLayout);
				break;
			case 9:
				dingpingArea.setVisibility(View.GONE);
				biganLayout.setVisibility(View.VISIBLE);
				showView(biganCheckbox);
				winRule = 1;
				break;
			case 10:
				bidongLayout.setVisibility(View.VISIBLE);
				showView(bidongCheckbox);
				winRule = 1;
				break;
			case 11:
				biganBidongLayout.setVisibility(View.VISIBLE);
				showView(biganBidongCheckbox);
				winRule = 1;
				break;
		}

		// Each dot label is shown only if at least one row in its group is visible. For example,
		// type 4 shows only bitouLayout, so dot1 is visible and dot2 and dot3 are gone. Types 6
		// and 8 show all three labels.
		if (anyLayoutVisible(bitouLayout, biheLayout, bitouBiheLayout, bitouBiweiLayout)) {
			dot1Label.setVisibility(View.VISIBLE);
		} else {
			dot1Label.setVisibility(View.GONE);
		}
		if (anyLayoutVisible(secondBitouBiheLayout, secondBitouBiweiLayout)) {
			dot2Label.setVisibility(View.VISIBLE);
		} else {
			dot2Label.setVisibility(View.GONE);
		}
		if (anyLayoutVisible(sanfuLayout)) {
			dot3Label.setVisibility(View.VISIBLE);
		} else {
			dot3Label.setVisibility(View.GONE);
		}
		// The "none" dingping row starts selected, so a user who never touches the dingping rows
		// passes validation with code 0.
		showView(dingpingNoneCheckbox);
		dingpingRule = 0;
	}

	/**
	 * Hide all option layouts.
	 */
	private void hideAllLayouts() {
		biheLayout.setVisibility(View.GONE);
		bitouLayout.setVisibility(View.GONE);
		bitouBiheLayout.setVisibility(View.GONE);
		bitouBiweiLayout.setVisibility(View.GONE);
		secondBitouBiheLayout.setVisibility(View.GONE);
		secondBitouBiweiLayout.setVisibility(View.GONE);
		sanfuLayout.setVisibility(View.GONE);
		bidongLayout.setVisibility(View.GONE);
		biganLayout.setVisibility(View.GONE);
		biganBidongLayout.setVisibility(View.GONE);
	}

	/**
	 * Returns true as soon as one layout is exactly VISIBLE. Rows that are INVISIBLE or GONE do
	 * not count. An empty argument list, or an explicit null array, gives false.
	 */
	private boolean anyLayoutVisible(RelativeLayout... layouts) {
		if (layouts != null) {
			for (RelativeLayout item : layouts) {
				if (item.getVisibility() == View.VISIBLE) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * When this is false, showPointsDialog returns without showing anything, so tapping a win-rule
	 * row only moves the checkbox and sets winRule.
	 */
	private boolean isPointsSelectable() {
		// game types 4, 5 and 7 (1v2, doudizhu, 1v3): points are not selectable
		return gameRule != 4 && gameRule != 7 && gameRule != 5;
	}

	/**
	 * Set text label for each option.
	 */
	final void setOptionLabels() {
		bitouView.setText("比头");
		biheView.setText("比和");
		bitouBiheView.setText("先比头再比和");
		bitouBiweiView.setText("先比头再比尾");
		secondBitouBiheView.setText("既比头又比和");
		secondBitouBiweiView.setText("既比头又比尾");
		sanfuView.setText("比头+比尾+比和");
	}

	/**
	 * The dingping check is skipped for game types GolfUtils.isParGame accepts. The first failing
	 * check shows its toast and stops the result from being sent.
	 */
	private boolean validateSelection() {
		if (winRule < 0) {
			ToastUtil.show(self, "请选择一种胜负规则", true, false);
			return false;
		} else if (dingpingRule < 0 && !GolfUtils.isParGame(gameRule)) {
			ToastUtil.show(self, "请选择一种顶平规则", true, false);
			return false;
		}
		return true;
	}

	/**
	 * Clears only the win-rule checkmarks. The dingping checkmarks are handled separately by
	 * hideDingpingCheckboxes, so choosing a win rule keeps the dingping choice and the reverse.
	 */
	private void hideAllCheckboxes() {
		biganCheckbox.setVisibility(View.GONE);
		bidongCheckbox.setVisibility(View.GONE);
		biganBidongCheckbox.setVisibility(View.GONE);
		bitouCheckbox.setVisibility(View.GONE);
		biheCheckbox.setVisibility(View.GONE);
		bitouBiheCheckbox.setVisibility(View.GONE);
		bitouBiweiCheckbox.setVisibility(View.GONE);
		secondBitouBiheCheckbox.setVisibility(View.GONE);
		secondBitouBiweiCheckbox.setVisibility(View.GONE);
		sanfuCheckbox.setVisibility(View.GONE);
	}

	/**
	 * Clearing all three dingping checkmarks before showing one keeps exactly one visible.
	 */
	private void hideDingpingCheckboxes() {
		dingpingNoneCheckbox.setVisibility(View.GONE);
		dingpingBeilvCheckbox.setVisibility(View.GONE);
		dingpingAllCheckbox.setVisibility(View.GONE);
	}

	@Override
	protected void initViews() {
		titleName.setText("选择胜负统计");
		showTitleBack();
	}

	@Override
	public void onClick(View view) {
		// Branches are matched by view identity, so each bound view leads to at most one action
		// per tap.
		if (view == titleBack) {
			finish();
		}
		// 顶平
		else if (view == dingpingNoneView) {
			hideDingpingCheckboxes();
			dingpingNoneCheckbox.setVisibility(View.VISIBLE);
			dingpingRule = 0;
		} else if (view == dingpingBeilvView) {
			hideDingpingCheckboxes();
			dingpingBeilvCheckbox.setVisibility(View.VISIBLE);
			dingpingRule = 1;
		} else if (view == dingpingAllView) {
			hideDingpingCheckboxes();
			dingpingAllCheckbox.setVisibility(View.VISIBLE);
			dingpingRule = 2;
		} else if (view == scoreButton) {
			if (validateSelection()) {
				final Intent dataIntent = new Intent();
				dataIntent.putExtra("win_rule", winRule);
				dataIntent.putExtra("dingping_rule", dingpingRule);
				dataIntent.putExtra("bitou_pts", bitouPoints);
				dataIntent.putExtra("bihe_pts", bihePoints);
				dataIntent.putExtra("biwei_pts", biweiPoints);
				setResult(8902, dataIntent);
				finish();
			}
		} else if (view == groupChatButton) {
			finish();
		}
		// 胜负
		else if (view == bitouView) {
			hideAllCheckboxes();
			bitouCheckbox.setVisibility(View.VISIBLE);
			winRule = 1;
			showPointsDialog((TextView) view);
		} else if (view == biheView) {
			hideAllCheckboxes();
			biheCheckbox.setVisibility(View.VISIBLE);
			winRule = 2;
			showPointsDialog((TextView) view);
		} else if (view == bitouBiheView) {
			hideAllCheckboxes();
			bitouBiheCheckbox.setVisibility(View.VISIBLE);
			winRule = 3;
			showPointsDialog((TextView) view);
		} else if (view == bitouBiweiView) {
			hideAllCheckboxes();
			bitouBiweiCheckbox.setVisibility(View.VISIBLE);
			winRule = 4;
			showPointsDialog((TextView) view);
		} else if (view == secondBitouBiheView) {
			hideAllCheckboxes();
			secondBitouBiheCheckbox.setVisibility(View.VISIBLE);
			winRule = 5;
			showPointsDialog((TextView) view);
		} else if (view == secondBitouBiweiView) {
			hideAllCheckboxes();
			secondBitouBiweiCheckbox.setVisibility(View.VISIBLE);
			winRule = 6;
			showPointsDialog((TextView) view);
		} else if (view == sanfuView) {
			hideAllCheckboxes();
			sanfuCheckbox.setVisibility(View.VISIBLE);
			winRule = 7;
			showPointsDialog((TextView) view);
		} else if (view == biganView) {
			hideAllCheckboxes();
			biganCheckbox.setVisibility(View.VISIBLE);
			winRule = 1;
		} else if (view == bidongView) {
			hideAllCheckboxes();
			bidongCheckbox.setVisibility(View.VISIBLE);
			winRule = 1;
		} else if (view == biganBidongView) {
			hideAllCheckboxes();
			biganBidongCheckbox.setVisibility(View.VISIBLE);
			winRule = 1;
		}
	}

	/**
	 * Builds a dialog with three wheels, one each for bitou, biwei and bihe points. It shows only
	 * the wheels the chosen rule needs and hands them, the dialog and the tapped row to a
	 * PointsDialogClickListener shared by the confirm and cancel buttons.
	 */
	private void showPointsDialog(TextView rule) {
		if (isPointsSelectable()) {
			final AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
			final View dlgView = View.inflate(this, R.layout.golf_score_shengfu_points_set, null);
			dlgBuilder.setView(dlgView);
			final Dialog dlg = dlgBuilder.create();
			// The dialog is already showing when the wheels below are configured. Its views come
			// from dlgView, which was inflated and attached before create().
			dlg.show();
			final WheelView bitouWheel = (WheelView) dlgView.findViewById(R.id.shengfu_1_bitou);
			// Each wheel offers the range 1 to 5, wraps around, and starts at its first entry.
			bitouWheel.setAdapter(new NumericWheelAdapter(1, 5));
			bitouWheel.setCyclic(true);
			bitouWheel.setLabel("点");
			bitouWheel.setCurrentItem(0);
			bitouWheel.setEnabled(true);
			final WheelView biweiWheel = (WheelView) dlgView.findViewById(R.id.shengfu_1_biwei);
			biweiWheel.setAdapter(new NumericWheelAdapter(1, 5));
			biweiWheel.setCyclic(true);
			biweiWheel.setLabel("点");
			biweiWheel.setCurrentItem(0);
			final WheelView biheWheel = (WheelView) dlgView.findViewById(R.id.shengfu_1_bihe);
			biheWheel.setAdapter(new NumericWheelAdapter(1, 5));
			biheWheel.setCyclic(true);
			biheWheel.setLabel("点");
			biheWheel.setCurrentItem(0);
			// The 14 dp size goes through CommonUtils.dip2px and is written straight into each
			// wheel's public textSize field.
			final int textSize = CommonUtils.dip2px(self, 14);
			bitouWheel.textSize = textSize;
			biweiWheel.textSize = textSize;
			biheWheel.textSize = textSize;

			final TextView cancelButton = (TextView) dlgView.findViewById(R.id.cancel);
			final TextView okButton = (TextView) dlgView.findViewById(R.id.confirm);
			final TextView bitouHeader = (TextView) dlgView.findViewById(R.id.bitou_header);
			final TextView biweiHeader = (TextView) dlgView.findViewById(R.id.biwei_header);
			final TextView biheHeader = (TextView) dlgView.findViewById(R.id.bihe_header);
			// All headers and wheels are hidden first, so the branches below only need to reveal
			// what each rule uses.
			bitouHeader.setVisibility(View.GONE);
			bitouWheel.setVisibility(View.GONE);
			biweiHeader.setVisibility(View.GONE);
			biweiWheel.setVisibility(View.GONE);
			biheHeader.setVisibility(View.GONE);
			biheWheel.setVisibility(View.GONE);
			// Values from an earlier rule's dialog are cleared, so unused point types go back to 1
			// for the newly chosen rule.
			bitouPoints = 1;
			bihePoints = 1;
			biweiPoints = 1;
			if (rule == bitouView) {
				bitouHeader.setVisibility(View.VISIBLE);
				bitouWheel.setVisibility(View.VISIBLE);
			} else if (rule == biheView) {
				biheHeader.setVisibility(View.VISIBLE);
				biheWheel.setVisibility(View.VISIBLE);
			} else if (rule == bitouBiheView) {
				bitouHeader.setVisibility(View.VISIBLE);
				bitouWheel.setVisibility(View.VISIBLE);
				biheHeader.setVisibility(View.VISIBLE);
				biheWheel.setVisibility(View.VISIBLE);
				// For game type 6 the bitouBihe rule shows only the bitou wheel. For other types
				// it shows both bitou and bihe.
				if (gameRule == 6) {
					biheHeader.setVisibility(View.GONE);
					biheWheel.setVisibility(View.GONE);
				}
			} else if (rule == bitouBiweiView) {
				bitouHeader.setVisibility(View.VISIBLE);
				bitouWheel.setVisibility(View.VISIBLE);
				biweiHeader.setVisibility(View.VISIBLE);
				biweiWheel.setVisibility(View.VISIBLE);
			} else if (rule == secondBitouBiheView) {
				bitouHeader.setVisibility(View.VISIBLE);
				bitouWheel.setVisibility(View.VISIBLE);
				biheHeader.setVisibility(View.VISIBLE);
				biheWheel.setVisibility(View.VISIBLE);
			} else if (rule == secondBitouBiweiView) {
				bitouHeader.setVisibility(View.VISIBLE);
				bitouWheel.setVisibility(View.VISIBLE);
				biweiHeader.setVisibility(View.VISIBLE);
				biweiWheel.setVisibility(View.VISIBLE);
			} else if (rule == sanfuView) {
				bitouHeader.setVisibility(View.VISIBLE);
				bitouWheel.setVisibility(View.VISIBLE);
				biweiHeader.setVisibility(View.VISIBLE);
				biweiWheel.setVisibility(View.VISIBLE);
				biheHeader.setVisibility(View.VISIBLE);
				biheWheel.setVisibility(View.VISIBLE);
			}
			// The tapped row is passed along so the listener can tell which rule the open dialog
			// belongs to.
			final PointsDialogClickListener clickListener = new PointsDialogClickListener(this, dlg, okButton,
					cancelButton, bitouWheel, biheWheel, biweiWheel, rule);
			okButton.setOnClickListener(clickListener);
			cancelButton.setOnClickListener(clickListener);
		}
	}
}
