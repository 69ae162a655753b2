/*
 * Lets the user pick one front-half and one back-half course section, each from up to four options
 * A to D, and hands the pick back to the caller. onCreate reads the "modify_half" flag, then
 * findViews binds the eight option views and the confirm button to this activity's onClick, and
 * initData pre-checks the options named by the incoming course types and hides options beyond the
 * course's course_cnt. The fields outCourseType and inCourseType hold the current choice as 0 for
 * none or 1 to 4 for A to D, and onClick keeps them in step with which views are checked. Confirm
 * returns both values under the same extra keys they were read from.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.SelectTextView;
import com.aldador.golf.util.ToastUtil;
import common.net.api.model.venue.CourseDetail;

public class ActivityScoringSetHalfGround extends BaseActivity{
	/**
	 * Read from the "modify_half" extra in onCreate; only initViews reads it, to pick the title
	 * text.
	 */
	private boolean modifyMode;
	private TextView groundNameView;
	private CourseDetail courseBean;
	private String courseName;
	/**
	 * 0 means no selection; 1 to 4 map to views A to D in both initData and onClick.
	 */
	private int outCourseType; // 前半场球场类型
	private int inCourseType; // 后半场球场类型
	private SelectTextView firstHalfA;
	private SelectTextView firstHalfB;
	private SelectTextView firstHalfC;
	private SelectTextView firstHalfD;
	private SelectTextView secondHalfA;
	private SelectTextView secondHalfB;
	private SelectTextView secondHalfC;
	private SelectTextView secondHalfD;
	private TextView confirmButton;

	/**
	 * Always returns true and no caller uses the result, so it acts only as a way to check the
	 * given view.
	 */
	private boolean checkView(SelectTextView view){
		view.setChecked(true);
		return true;
	}
	/**
	 * Every option view and the confirm button send clicks to this activity's onClick, which tells
	 * them apart by comparing view identity.
	 */
	private void findViews() {
		super.bindTitleBar();
		groundNameView = (TextView) findViewById(R.id.ground_name);
		firstHalfA = (SelectTextView) findViewById(R.id.first_half_a);
		firstHalfA.setOnClickListener(this);
		firstHalfB = (SelectTextView) findViewById(R.id.first_half_b);
		firstHalfB.setOnClickListener(this);
		firstHalfC = (SelectTextView) findViewById(R.id.first_half_c);
		firstHalfC.setOnClickListener(this);
		firstHalfD = (SelectTextView) findViewById(R.id.first_half_d);
		firstHalfD.setOnClickListener(this);
		secondHalfA = (SelectTextView) findViewById(R.id.second_half_a)	;
		secondHalfA.setOnClickListener(this);
		secondHalfB = (SelectTextView) findViewById(R.id.second_half_b);
		secondHalfB.setOnClickListener(this);
		secondHalfC = (SelectTextView) findViewById(R.id.second_half_c);
		secondHalfC.setOnClickListener(this);
		secondHalfD = (SelectTextView) findViewById(R.id.second_half_d);
		secondHalfD.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
	}
	
	/**
	 * Must run after findViews, because it writes to the views looked up there. The "bean" extra
	 * must hold a CourseDetail, since its course_cnt is read directly.
	 */
	private void initData() {
		courseBean = (CourseDetail) getIntent().getSerializableExtra("bean");
		courseName = getIntent().getStringExtra("course_name");
		groundNameView.setText(courseName);
		
		// init some info
		outCourseType = getIntent().getIntExtra("out_course_type", 0);
		inCourseType = getIntent().getIntExtra("in_course_type", 0);
		// Any value outside 1 to 4, including the default 0 when the extra is missing, leaves
		// every front-half option unchecked.
		switch(outCourseType) {
			case 1: 
				checkView(firstHalfA);
				break;
			case 2:
				checkView(firstHalfB);				
				break;
			case 3:				
				checkView(firstHalfC);
				break;
			case 4:
				checkView(firstHalfD);
				break;
		}
		
		
		// Same mapping for the back half; a missing extra gives 0 and nothing is checked.
		switch(inCourseType) {
		case 1: 				
			checkView(secondHalfA);
			break;
		case 2:			
			checkView(secondHalfB);
			break;
		case 3:
			checkView(secondHalfC);
			break;
		case 4:
			checkView(secondHalfD);
			break;
	}
		
		// course_cnt limits how many options each half shows, e.g. 2 hides C and D in both rows;
		// any value other than 1, 2 or 3 leaves all four visible.
		switch (courseBean.course_cnt) {
		case 1:
			firstHalfB.setVisibility(View.GONE);
			firstHalfC.setVisibility(View.GONE);
			firstHalfD.setVisibility(View.GONE);
			secondHalfB.setVisibility(View.GONE);
			secondHalfC.setVisibility(View.GONE);
			secondHalfD.setVisibility(View.GONE);
			break;
		case 2:
			firstHalfC.setVisibility(View.GONE);
			firstHalfD.setVisibility(View.GONE);
			secondHalfC.setVisibility(View.GONE);
			secondHalfD.setVisibility(View.GONE);
			break;
		case 3:
			firstHalfD.setVisibility(View.GONE);
			secondHalfD.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Passes when at least one half is chosen; only when both are 0 does it toast and return
	 * false, so a choice for just one half still goes through.
	 */
	private boolean validateSelection() {
		if(outCourseType == 0 && inCourseType == 0) {
			ToastUtil.show(self, "请选择半场", true, false);			
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Unchecks all four front-half views without touching outCourseType, which callers set
	 * themselves.
	 */
	private void clearFirstHalf() {
		firstHalfA.setChecked(false);
		firstHalfB.setChecked(false);
		firstHalfC.setChecked(false);
		firstHalfD.setChecked(false);
	}
	
	private void clearSecondHalf() {
		secondHalfA.setChecked(false);
		secondHalfB.setChecked(false);
		secondHalfC.setChecked(false);
		secondHalfD.setChecked(false);
	}
	
	@Override
	protected void initViews() {
		showTitleBack();
		if (modifyMode) {
			titleName.setText("选择半场");
		} else {
			titleName.setText("修改半场");
		}		
	}
	
	@Override
	public void onClick(View v) {
		if (v == titleBack) {
			finish();
		}
		// The result carries both types even if one of them is 0, and the caller must match result
		// code 8904 to read it.
		if(v == confirmButton) {
			if(validateSelection()) {
				 Intent data=new Intent();
				 data.putExtra("out_course_type",outCourseType);
				 data.putExtra("in_course_type",inCourseType);
				 setResult(8904, data);
				 finish();
			}
		} else if(v == firstHalfA) {
			// Each option acts as a toggle within its half: clicking an unchecked one clears the
			// other three, checks it and stores its number, while clicking the checked one clears
			// the row and resets the type to 0. E.g. with B checked, clicking A leaves only A
			// checked and sets outCourseType to 1.
			if(!firstHalfA.isChecked()) {
				outCourseType = 1;
				clearFirstHalf();
				checkView(firstHalfA);
			} else {
				clearFirstHalf();
				outCourseType = 0;
			}			
		} else if(v == firstHalfB) {
			if(!firstHalfB.isChecked()) {
				clearFirstHalf();
				checkView(firstHalfB);
				outCourseType = 2;
			} else {
				clearFirstHalf();
				outCourseType = 0;
			}
		} else if(v == firstHalfC) {
			if(!firstHalfC.isChecked()) {
				clearFirstHalf();
				checkView(firstHalfC);
				outCourseType = 3;
			} else {
				clearFirstHalf();
				outCourseType = 0;
			}
		} else if(v == firstHalfD) {
			if(!firstHalfD.isChecked()) {
				clearFirstHalf();
				checkView(firstHalfD);
				outCourseType = 4;
			} else {
				clearFirstHalf();
				outCourseType = 0;
			}
		} else if(v == secondHalfA) {
			// Back-half options follow the same toggle rules but update inCourseType.
			if(!secondHalfA.isChecked()) {
				inCourseType = 1;
				clearSecondHalf();
				checkView(secondHalfA);
			} else {
				clearSecondHalf();
				inCourseType = 0;
			}
		} else if(v == secondHalfB) {
			if(!secondHalfB.isChecked()) {
				clearSecondHalf();
				inCourseType = 2;
				checkView(secondHalfB);
			} else {
				clearSecondHalf();
				inCourseType = 0;
			}
		} else if(v == secondHalfC) {
			if(!secondHalfC.isChecked()) {
				inCourseType = 3;
				clearSecondHalf();
				checkView(secondHalfC);
			} else {
				clearSecondHalf();
				inCourseType = 0;
			}
		} else if(v == secondHalfD) {
			if(!secondHalfD.isChecked()) {
				inCourseType = 4;
				clearSecondHalf();
				checkView(secondHalfD);
			} else {
				clearSecondHalf();
				inCourseType = 0;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_score_set_half);
		modifyMode = getIntent().getBooleanExtra("modify_half", false);
		// findViews must come before initData, which fills the views.
		findViews();
		initData();
	}
}
