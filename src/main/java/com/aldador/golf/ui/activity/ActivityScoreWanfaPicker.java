/*
 * Lets the user pick one game type ("wanfa") from a list of rows and returns its integer code to
 * the caller with result code 8901. The "same_team_flag" extra, read before views are bound,
 * controls which rows appear. Nothing is pre-selected, so the score button only returns once a row
 * has been tapped. The codes 1 to 11 are the same values ActivityScoreShengfuTongjiPicker switches
 * on under the same "wanfa" key, and the "none" row returns 12.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.ToastUtil;

public class ActivityScoreWanfaPicker extends BaseActivity {
	private TextView scoreButton;
	private TextView groupChatButton;

	private TextView arrowView;
	/**
	 * Defaults to 1 when the caller passes no flag, so the three 1vN rows and the arrow start
	 * hidden.
	 */
	private int sameTeamFlag = 1;

	private TextView noneView;
	private TextView noneCheckbox;
	private TextView biganView;
	private TextView biganCheckbox;
	private TextView bidongView;
	private TextView bidongCheckbox;
	private TextView biganBidongView;
	private TextView biganBidongCheckbox;
	private TextView oneVTwoView;
	private TextView oneVTwoCheckbox;
	private TextView doudizhuView;
	private TextView doudizhuCheckbox;
	private TextView twoVTwoView;
	private TextView twoVTwoCheckbox;
	private TextView oneVThreeView;
	private TextView oneVThreeCheckbox;
	private TextView lasiView;
	private TextView lasiCheckbox;
	private TextView oneVnBiganView;
	private TextView oneVnBiganCheckbox;
	private TextView oneVnBidongView;
	private TextView oneVnBidongCheckbox;
	private TextView oneVnBigandongView;
	private TextView oneVnBigandongCheckbox;
	/**
	 * Game-type code of the tapped row, or -1 while nothing has been chosen.
	 */
	private int selectedWanfa = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_score_wanfa_picker);
		// Read before findViews, because findViews uses it to decide which rows to hide.
		sameTeamFlag = getIntent().getIntExtra("same_team_flag", 1);
		findViews();
		initEmpty();
	}

	private void findViews() {
		super.bindTitleBar();
		scoreButton = (TextView) findViewById(R.id.mygame_score);
		scoreButton.setOnClickListener(this);
		groupChatButton = (TextView) findViewById(R.id.mygame_group_chat);
		groupChatButton.setOnClickListener(this);

		noneView = (TextView) findViewById(R.id.wanfa_none);
		noneCheckbox = (TextView) findViewById(R.id.wanfa_none_checkbox);
		biganView = (TextView) findViewById(R.id.wanfa_bigan);
		biganCheckbox = (TextView) findViewById(R.id.wanfa_bigan_checkbox);
		bidongView = (TextView) findViewById(R.id.wanfa_bidong);
		bidongCheckbox = (TextView) findViewById(R.id.wanfa_bidong_checkbox);
		biganBidongView = (TextView) findViewById(R.id.wanfa_bigandong);
		biganBidongCheckbox = (TextView) findViewById(R.id.wanfa_bigandong_checkbox);
		oneVTwoView = (TextView) findViewById(R.id.wanfa_1v2);
		oneVTwoCheckbox = (TextView) findViewById(R.id.wanfa_1v2_checkbox);
		doudizhuView = (TextView) findViewById(R.id.wanfa_doudizhu);
		doudizhuCheckbox = (TextView) findViewById(R.id.wanfa_doudizhu_checkbox);
		twoVTwoView = (TextView) findViewById(R.id.wanfa_2v2);
		twoVTwoCheckbox = (TextView) findViewById(R.id.wanfa_2v2_checkbox);
		oneVThreeView = (TextView) findViewById(R.id.wanfa_1v3);
		oneVThreeCheckbox = (TextView) findViewById(R.id.wanfa_1v3_checkbox);
		lasiView = (TextView) findViewById(R.id.wanfa_lasi);
		lasiCheckbox = (TextView) findViewById(R.id.wanfa_lasi_checkbox);
		oneVnBiganView = (TextView) findViewById(R.id.wanfa_1vn_bigan);
		oneVnBiganCheckbox = (TextView) findViewById(R.id.wanfa_1vn_bigan_checkbox);
		oneVnBidongView = (TextView) findViewById(R.id.wanfa_1vn_bidong);
		oneVnBidongCheckbox = (TextView) findViewById(R.id.wanfa_1vn_bidong_checkbox);
		oneVnBigandongView = (TextView) findViewById(R.id.wanfa_1vn_bigandong);
		oneVnBigandongCheckbox = (TextView) findViewById(R.id.wanfa_1vn_bigandong_checkbox);
		arrowView = (TextView) findViewById(R.id.arrow);
		noneView.setOnClickListener(this);
		biganView.setOnClickListener(this);
		bidongView.setOnClickListener(this);
		biganBidongView.setOnClickListener(this);
		oneVTwoView.setOnClickListener(this);
		doudizhuView.setOnClickListener(this);
		twoVTwoView.setOnClickListener(this);
		oneVThreeView.setOnClickListener(this);
		lasiView.setOnClickListener(this);
		oneVnBiganView.setOnClickListener(this);
		oneVnBidongView.setOnClickListener(this);
		oneVnBigandongView.setOnClickListener(this);
		// Flag 0 hides the doudizhu and lasi rows. Flag 1 hides the three 1vN rows and the arrow.
		switch (sameTeamFlag) {
			case 0:
				doudizhuView.setVisibility(View.GONE);
				doudizhuCheckbox.setVisibility(View.GONE);
				lasiView.setVisibility(View.GONE);
				lasiCheckbox.setVisibility(View.GONE);
				break;
			case 1:
				oneVnBiganView.setVisibility(View.GONE);
				oneVnBiganCheckbox.setVisibility(View.GONE);
				oneVnBidongView.setVisibility(View.GONE);
				oneVnBidongCheckbox.setVisibility(View.GONE);
				oneVnBigandongView.setVisibility(View.GONE);
				oneVnBigandongCheckbox.setVisibility(View.GONE);
				arrowView.setVisibility(View.GONE);
				break;
			// Any other flag value leaves every row visible.
			default:
				break;
		}
	}

	private void initEmpty() {

	}

	/**
	 * Shows a toast and returns false while no row has been tapped.
	 */
	private boolean hasWanfaSelected() {
		if (selectedWanfa < 0) {
			ToastUtil.show(self, "请选择一种玩法", true, false);
			return false;
		}
		return true;
	}

	/**
	 * Also hides checkboxes of rows the flag has hidden. That has no visible effect and keeps at
	 * most one checkmark showing.
	 */
	private void hideAllCheckboxes() {
		noneCheckbox.setVisibility(View.GONE);
		biganCheckbox.setVisibility(View.GONE);
		bidongCheckbox.setVisibility(View.GONE);
		biganBidongCheckbox.setVisibility(View.GONE);
		oneVTwoCheckbox.setVisibility(View.GONE);
		doudizhuCheckbox.setVisibility(View.GONE);
		twoVTwoCheckbox.setVisibility(View.GONE);
		oneVThreeCheckbox.setVisibility(View.GONE);
		lasiCheckbox.setVisibility(View.GONE);
		oneVnBiganCheckbox.setVisibility(View.GONE);
		oneVnBidongCheckbox.setVisibility(View.GONE);
		oneVnBigandongCheckbox.setVisibility(View.GONE);
	}

	@Override
	protected void initViews() {
		titleName.setText("选择玩法");
		showTitleBack();
	}

	@Override
	public void onClick(View view) {
		if (view == titleBack) {
			finish();
		} else if (view == scoreButton) {
			if (hasWanfaSelected()) {
				Intent it = new Intent();
				it.putExtra("wanfa", selectedWanfa);
				setResult(8901, it);
				finish();
			}
		} else if (view == groupChatButton) {
			finish();
		} else if (view == noneView) {
			hideAllCheckboxes();
			noneCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 12;
		} else if (view == biganView) {
			hideAllCheckboxes();
			biganCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 1;
		} else if (view == bidongView) {
			hideAllCheckboxes();
			bidongCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 2;
		} else if (view == biganBidongView) {
			hideAllCheckboxes();
			biganBidongCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 3;
		} else if (view == oneVTwoView) {
			hideAllCheckboxes();
			oneVTwoCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 4;
		} else if (view == doudizhuView) {
			hideAllCheckboxes();
			doudizhuCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 5;
		} else if (view == twoVTwoView) {
			hideAllCheckboxes();
			twoVTwoCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 6;
		} else if (view == oneVThreeView) {
			hideAllCheckboxes();
			oneVThreeCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 7;
		} else if (view == lasiView) {
			hideAllCheckboxes();
			lasiCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 8;
		} else if (view == oneVnBiganView) {
			hideAllCheckboxes();
			oneVnBiganCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 9;
		} else if (view == oneVnBidongView) {
			hideAllCheckboxes();
			oneVnBidongCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 10;
		} else if (view == oneVnBigandongView) {
			hideAllCheckboxes();
			oneVnBigandongCheckbox.setVisibility(View.VISIBLE);
			selectedWanfa = 11;
		}
	}
}
