/*
 * Shows par-type statistics from the shared UserProfileView.analysis object. refresh writes the
 * par 3, 4 and 5 counts into text views, turns each count into a bar width through a piecewise
 * scale and setBarWidth, then calls updateList to fill the list with one row per history
 * scorecard. onCreate must inflate the layout before initView looks up the views, and refresh
 * depends on those lookups because it writes to the fields without null checks. When analysis is
 * null, nothing is shown.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.model.scorecard.ScorecardSummary;
import common.net.tool.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityStandardPar extends AnalysisActivity{
	
	@Override
	protected void initViews() {
		titleName.setText("标准杆数");
		showTitleBack();
	}
	
	// A value of 10 maps to the full bar width of 150dp
	final void setBarWidth(View bar, float value) {
		// Multiplying before dividing keeps the fraction until the int cast truncates it; for
		// example, a value of 5.7 gives 85.5, stored as 85dp. Values above 10 are clamped, so the
		// bar never exceeds 150dp.
		int dip = (int)((150f * value / 10));
		if(dip > 150)
			dip = 150;
		CommonUtils.setLayoutWidth(bar, CommonUtils.dip2px(this, dip));
	}
	
	public static final float getExValue(float value, float tick) {
		// In refresh, value is how far a count lies past a step boundary of the bar scale and tick
		// is that step's length, so the product is the width gained inside the step.
		return value * tick;
	}
	
	public static final float getExValueFull(float value, float total, float tick) {
		// Maps value linearly onto 0..tick by its share of total; for example, value 2, total 3
		// and tick 1.8 give 1.2. A total of 0 would divide by zero, but refresh only passes 3, 4
		// or 5.
		return (value / total) * tick;
	}

	TextView par3Text;
	TextView par4Text;
	TextView par5Text;
	View view3;
	View view4;
	View view5;
	
	@Override
	public void initView() {
		super.initView();
		
		par3Text = (TextView)findViewById(R.id.text_par3);
		par4Text = (TextView)findViewById(R.id.text_par4);
		par5Text = (TextView)findViewById(R.id.text_par5);
		
		view3 = findViewById(R.id.view_3);
		view4 = findViewById(R.id.view_4);
		view5 = findViewById(R.id.view_5);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_standard_par);
		initView();
		initData();
	}

	@Override
	public void onClick(View view) {
		if(view == titleBack) {
			finish();
		}
	}
	
	@Override
	public final void refresh() {
		if(UserProfileView.analysis != null) {
			par3Text.setText(""+UserProfileView.analysis.par3_cnt);
			par4Text.setText(""+UserProfileView.analysis.par4_cnt);
			par5Text.setText(""+UserProfileView.analysis.par5_cnt);
			
			float width = 0;
			
			// 3杆洞
			if(UserProfileView.analysis.par3_cnt < 3) {
				width = getExValueFull(UserProfileView.analysis.par3_cnt, 3, 1.8f);
			} else if(UserProfileView.analysis.par3_cnt >= 5) {
				width = 9f;
			} else if(UserProfileView.analysis.par3_cnt >= 3 && UserProfileView.analysis.par3_cnt < 4) {
				width = 1.8f + getExValue(UserProfileView.analysis.par3_cnt - 3, 5.7f - 1.8f);
			} else if(UserProfileView.analysis.par3_cnt >= 4 && UserProfileView.analysis.par3_cnt < 5) {
				width = 5.7f + getExValue(UserProfileView.analysis.par3_cnt - 4, 9f - 5.7f);
			}
			
			setBarWidth(view3, width);
			
			// 4杆洞
			width = 0;
			// Same scale as par 3, shifted by one: the bends are at 4, 5 and 6.
			if(UserProfileView.analysis.par4_cnt < 4) {
				width = getExValueFull(UserProfileView.analysis.par4_cnt, 4, 1.8f);
			} else if(UserProfileView.analysis.par4_cnt >= 6) {
				width = 9f;
			} else if(UserProfileView.analysis.par4_cnt >= 4 && UserProfileView.analysis.par4_cnt < 5) {
				width = 1.8f + getExValue(UserProfileView.analysis.par4_cnt - 4, 5.7f - 1.8f);
			} else if(UserProfileView.analysis.par4_cnt >= 5 && UserProfileView.analysis.par4_cnt < 6) {
				width = 5.7f + getExValue(UserProfileView.analysis.par4_cnt - 5, 9f - 5.7f);
			}
			
			setBarWidth(view4, width);
			
			// 5杆洞
			width = 0;
			// Same scale again, with bends at 5, 6 and 7.
			if(UserProfileView.analysis.par5_cnt < 5) {
				width = getExValueFull(UserProfileView.analysis.par5_cnt, 5, 1.8f);
			} else if(UserProfileView.analysis.par5_cnt >= 7) {
				width = 9f;
			} else if(UserProfileView.analysis.par5_cnt >= 5 && UserProfileView.analysis.par5_cnt < 6) {
				width = 1.8f + getExValue(UserProfileView.analysis.par5_cnt - 5, 5.7f - 1.8f);
			} else if(UserProfileView.analysis.par5_cnt >= 6 && UserProfileView.analysis.par5_cnt < 7) {
				width = 5.7f + getExValue(UserProfileView.analysis.par5_cnt - 6, 9f - 5.7f);
			}
			
			setBarWidth(view5, width);
			updateList();
		}
	}
	
	@Override
	public final void updateList() {
		// When there is no history, the method returns without touching the adapter or the
		// visibility, so the list keeps whatever it showed before.
		if(UserProfileView.analysis == null || UserProfileView.analysis.HistoryResult == null || 
				UserProfileView.analysis.HistoryResult.size() <= 0) {
			return ;
		}
		
		// 更新列表
		List<Map<String, Object>> collection = new ArrayList<Map<String, Object>>();
		for (int i = 0;i < UserProfileView.analysis.HistoryResult.size();i++) {
			ScorecardSummary scorecard = UserProfileView.analysis.HistoryResult.get(i);
			Map<String, Object> item = new HashMap<String, Object>();

			// The formatted date and the course name are joined with no separator between them.
			String scorecardDescription = formatDate(scorecard.super_scorecard_datetime) + scorecard.course_name;
			item.put("item_name", scorecardDescription);
			item.put("text_par3", scorecard.par3_cnt);
			item.put("text_par4", scorecard.par4_cnt);
			item.put("text_par5", scorecard.par5_cnt);
			collection.add(item);
		}

		// 显示列表
		SimpleAdapter adapter = new SimpleAdapter(this, collection, R.layout.item_score_standard, new String[] { 
				"item_name", "text_par3", "text_par4", "text_par5" }, new int[] {
						R.id.item_name, R.id.sub_text_par3, R.id.sub_text_par4, R.id.sub_text_par5 });
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
	}
}
