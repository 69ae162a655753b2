/*
 * Shows the average putt count and the standard putt count from UserProfileView.analysis, as
 * numbers and as two horizontal bars, plus a per-round table. onCreate sets the layout, binds the
 * labels and bars in initView, then calls initData. When analysis is present, refresh writes both
 * counts and maps each through the same piecewise scale to a bar value. It then sizes the bars
 * with setBarWidth and finally rebuilds the list.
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

public class ActivityScorePush extends AnalysisActivity {

    /**
     * Bar sized from push_rod_cnt in refresh.
     */
    View albatrossBar;

    /**
     * Bar sized from standard_push_rod_cnt in refresh.
     */
    View parBar;

    TextView pushRodText;

    TextView standardPushRodText;

    @Override
    protected void initViews() {
        titleName.setText("推杆统计");
        showTitleBack();
    }

    /**
     * Converts a bar value on a 0 to 10 scale into a width of at most 150 dp. The width is 15 dp
     * per unit, truncated to int, then converted to pixels for this screen. A value of 4.3 gives
     * (int) 64.5 = 64 dp, and anything above 10 is capped at 150 dp.
     */
    final void setBarWidth(View view, float value) {
        int width = (int) (150 * value / 10);
        if (width > 150) {
            width = 150;
        }
        CommonUtils.setLayoutWidth(view, CommonUtils.dip2px(this, width));
    }

    @Override
    public void initView() {
        super.initView();
        pushRodText = (TextView) findViewById(R.id.text_par3);
        standardPushRodText = (TextView) findViewById(R.id.text_par4);
        albatrossBar = (View) findViewById(R.id.view_3);
        parBar = (View) findViewById(R.id.view_4);
    }

    @Override
    public void onClick(View view) {
        // Only the title back button is handled here, and it closes the screen.
        if (view == titleBack) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_push);
        initView();
        initData();
    }

    @Override
    public final void refresh() {
        if (UserProfileView.analysis != null) {
            pushRodText.setText(String.valueOf(UserProfileView.analysis.push_rod_cnt));
            standardPushRodText.setText(String.valueOf(UserProfileView.analysis.standard_push_rod_cnt));
            // 柱状图换算：1杆取值1.8，2杆取值4.3，3杆取值7，4杆取值9.2
            float push = 0,standard = 0;
            // Piecewise linear scale through the points named in the comment above. Up to 1 putt
            // the value is 1.8 times the count, each interval between whole putts interpolates to
            // the next point, and above 4 the value stays at 9.2. For example, 3 putts falls in
            // the (2,3] branch: 2.7 * 1 + 4.3 = 7.0, which setBarWidth turns into 105 dp.
            if (UserProfileView.analysis.push_rod_cnt <= 1) {
                push = 1.8f * (UserProfileView.analysis.push_rod_cnt);
            } else if (UserProfileView.analysis.push_rod_cnt > 1 && UserProfileView.analysis.push_rod_cnt <= 2) {
                push = (4.3f - 1.8f) * (UserProfileView.analysis.push_rod_cnt - 1) + 1.8f;
            } else if (UserProfileView.analysis.push_rod_cnt > 2 && UserProfileView.analysis.push_rod_cnt <= 3) {
                push = (7f - 4.3f) * (UserProfileView.analysis.push_rod_cnt - 2) + 4.3f;
            } else if (UserProfileView.analysis.push_rod_cnt > 3 && UserProfileView.analysis.push_rod_cnt <= 4) {
                push = (9.2f - 7f) * (UserProfileView.analysis.push_rod_cnt - 3) + 7f;
            } else if (UserProfileView.analysis.push_rod_cnt > 4) {
                push = 9.2f;
            }
            
            // The same scale is applied to the standard count, so the two bars can be compared
            // directly.
            if (UserProfileView.analysis.standard_push_rod_cnt <= 1) {
                standard = 1.8f * (UserProfileView.analysis.standard_push_rod_cnt);
            } else if (UserProfileView.analysis.standard_push_rod_cnt > 1 && UserProfileView.analysis.standard_push_rod_cnt <= 2) {
                standard = (4.3f - 1.8f) * (UserProfileView.analysis.standard_push_rod_cnt - 1) + 1.8f;
            } else if (UserProfileView.analysis.standard_push_rod_cnt > 2 && UserProfileView.analysis.standard_push_rod_cnt <= 3) {
                standard = (7f - 4.3f) * (UserProfileView.analysis.standard_push_rod_cnt - 2) + 4.3f;
            } else if (UserProfileView.analysis.standard_push_rod_cnt > 3 && UserProfileView.analysis.standard_push_rod_cnt <= 4) {
                standard = (9.2f - 7f) * (UserProfileView.analysis.standard_push_rod_cnt - 3) + 7f;
            } else if (UserProfileView.analysis.standard_push_rod_cnt > 4) {
                standard = 9.2f;
            }
            setBarWidth(albatrossBar, push);
            setBarWidth(parBar, standard);
            updateList();
        }
    }

    @Override
    public final void updateList() {
        if (UserProfileView.analysis != null && UserProfileView.analysis.HistoryResult != null
                && UserProfileView.analysis.HistoryResult.size() > 0) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < UserProfileView.analysis.HistoryResult.size(); ++i) {
                ScorecardSummary scorecard = UserProfileView.analysis.HistoryResult.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("item_name",
                        formatDate(scorecard.super_scorecard_datetime) + scorecard.course_name);
                // Counts are stored as raw values rather than strings; SimpleAdapter turns each
                // into text with toString when it binds a TextView.
                map.put("text_par3", scorecard.push_rod_cnt);
                map.put("text_par4", scorecard.standard_push_rod_cnt);
                list.add(map);
            }
            // Map keys text_par3 and text_par4 bind to sub_text_par3 and sub_text_par4 in the row
            // layout, paired by array index.
            SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_score_push,
                    new String[] {
                            "item_name", "text_par3", "text_par4"
                    }, new int[] {
                            R.id.item_name, R.id.sub_text_par3, R.id.sub_text_par4
                    });
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
