/*
 * Shows one of two rates from the static UserProfileView.analysis, chosen by the static type. Type
 * 0 shows standard_rate and type 1 shows ball_rate. refresh fills in the overall success and
 * failure percentages, builds the pie chart, and lists one row per scorecard summary in
 * HistoryResult. pieView, listView and formatDate come from AnalysisActivity.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;
import common.charts.PieSlice;
import common.net.api.model.scorecard.ScorecardSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityScoreOn extends AnalysisActivity {

	/**
	 * 0 selects standard_rate and 1 selects ball_rate. Any other value leaves the title, texts,
	 * pie slices and list columns unset. It is static, so set it before the screen starts.
	 */
	public static int type = 0;

	TextView successText;
	TextView failText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.score_on);
		initView();
		initData();
	}

    @Override
    protected void initViews()
    {
        switch (type)
        {
            case 0:
                titleName.setText("标ON率");
                break;
            case 1:
                titleName.setText("救球率");
                break;
        }
        showTitleBack();
    }
	
	@Override
	public void initPie() {
		ArrayList<PieSlice> list = new ArrayList<PieSlice>();
		switch (type) {
			case 0:
				// Only the failure share is added, as 100 minus the rate out of 100; a rate of 60
				// gives a slice of 40. A rate of 0 adds no slice and leaves the list empty.
				if(UserProfileView.analysis.standard_rate != 0) {
					list.add(new PieSlice(100 - UserProfileView.analysis.standard_rate,
                        100, 0xffd9d9d9, "失败"));
				}
				break;
			case 1:
				if(UserProfileView.analysis.ball_rate != 0) {
					list.add(new PieSlice(100 - UserProfileView.analysis.ball_rate,
                        100, 0xffd9d9d9, "失败"));
				}
				break;
		}
		// The slice list goes through PieSlice.initListData before the chart receives it.
		PieSlice.initListData(list);
		pieView.setData(list);
	}
	
	@Override
	public void initView() {
		super.initView();
		successText = (TextView) findViewById(R.id.text_sucess);
		failText = (TextView) findViewById(R.id.text_fail);
	}

	@Override
	public final void refresh() {
		// Nothing is updated until the analysis has been loaded.
		if(UserProfileView.analysis != null) {
			switch (type) {
				case 0:
					successText.setText(UserProfileView.analysis.standard_rate + "%");
					// Failure is shown as the complement, so a rate of 72 displays 72% and 28%.
					failText.setText((100 - UserProfileView.analysis.standard_rate) + "%");
					break;
				case 1:
					successText.setText(UserProfileView.analysis.ball_rate + "%");
					failText.setText((100 - UserProfileView.analysis.ball_rate) + "%");
					break;
			}
			initPie();
			updateList();
		}
	}

	@Override
	public final void updateList() {
		if (UserProfileView.analysis != null) {
			// With a missing or empty history the list view is left as it was.
			if(UserProfileView.analysis.HistoryResult != null && UserProfileView.analysis.HistoryResult.size() > 0) {
                List<Map<String,Object>> datas = new ArrayList<Map<String, Object>>();

                for(int item = 0; item < UserProfileView.analysis.HistoryResult.size(); item ++) {
                    ScorecardSummary summary = UserProfileView.analysis.HistoryResult.get(item);

                    Map<String, Object> listItem=new HashMap<String, Object>();
                    // The row title is the formatted date followed directly by the course name,
                    // with no separator.
                    listItem.put("item_name", formatDate(summary.super_scorecard_datetime) + summary.course_name);
                    switch (type) {
                        case 0:
                            listItem.put("text_sucess", summary.standard_rate + "%");
                            listItem.put("text_fail", (100 - summary.standard_rate) + "%");
                            break;
                        case 1:
                            listItem.put("text_sucess", summary.ball_rate + "%");
                            listItem.put("text_fail", (100 - summary.ball_rate) + "%");
                            break;
                    }
                    datas.add(listItem);
                }

				// The keys map in order onto the row views: item_name, text_sucess, then
				// text_fail.
				SimpleAdapter adapter = new SimpleAdapter(this, datas, R.layout.item_score_on,
						new String[]{"item_name", "text_sucess", "text_fail"}, new int[]{R.id.item_name, R.id.text_sucess, R.id.text_fail}); 
                listView.setAdapter(adapter);
                // The list is made visible only once it has at least one row.
                listView.setVisibility(View.VISIBLE);
			}
		}
	}

}
