/*
 * Shows the fairway hit rate and the left and right miss rates from UserProfileView.analysis as
 * labels, a two-slice pie and a per-round table. onCreate binds the three labels through initView
 * and calls initData. When analysis is present, refresh fills the labels, draws the pie and
 * rebuilds the list.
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

public class ActivityScoreUp extends AnalysisActivity {

    TextView hitText;

    TextView leftText;

    TextView rightText;

    @Override
    protected void initViews() {
        titleName.setText("上球道率（FH）");
        showTitleBack();
    }

    @Override
    public void initPie() {
        // The rates are already percentages, so the pie total is fixed at 100 instead of a count.
        // Only the left and right misses become slices, and the hit rate appears only in its
        // label. Analysis is read without a null check here, relying on the guard in refresh.
        float total = 100;
        ArrayList<PieSlice> pieSlices = new ArrayList<PieSlice>();
        pieSlices.add(new PieSlice(UserProfileView.analysis.dog_leg_left_rate, total, 0xFF959595, "偏左"));
        pieSlices.add(new PieSlice(UserProfileView.analysis.dog_leg_right_rate, total, 0xFFD9D9D9, "偏右"));
        PieSlice.initListData(pieSlices);
        pieView.setData(pieSlices);
    }

    @Override
    public void initView() {
        super.initView();
        hitText = (TextView) findViewById(R.id.text_hit);
        leftText = (TextView) findViewById(R.id.text_left);
        rightText = (TextView) findViewById(R.id.text_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_up);
        initView();
        initData();
    }

    @Override
    public final void refresh() {
        // Without analysis the screen keeps its previous contents.
        if (UserProfileView.analysis != null) {
            hitText.setText(String.valueOf(UserProfileView.analysis.dog_leg_rate) + "%");
            leftText.setText(String.valueOf(UserProfileView.analysis.dog_leg_left_rate) + "%");
            rightText.setText(String.valueOf(UserProfileView.analysis.dog_leg_right_rate) + "%");
            initPie();
            updateList();
        }
    }

    @Override
    public final void updateList() {
        // A missing or empty history leaves the list untouched.
        if (UserProfileView.analysis != null && UserProfileView.analysis.HistoryResult != null
                && UserProfileView.analysis.HistoryResult.size() > 0) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < UserProfileView.analysis.HistoryResult.size(); ++i) {
                ScorecardSummary scorecard = UserProfileView.analysis.HistoryResult.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("item_name",
                        formatDate(scorecard.super_scorecard_datetime) + scorecard.course_name);
                map.put("rate_hit", String.valueOf(scorecard.dog_leg_rate) + "%");
                map.put("rate_left", String.valueOf(scorecard.dog_leg_left_rate) + "%");
                map.put("rate_right", String.valueOf(scorecard.dog_leg_right_rate) + "%");
                list.add(map);
            }
            // The arrays pair by index; the trailing commas add no extra entries, so there are
            // four keys for four ids.
            SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_score_up,
                    new String[] {
                            "item_name", "rate_hit", "rate_left", "rate_right",
                    }, new int[] {
                            R.id.item_name, R.id.rate_hit, R.id.rate_left, R.id.rate_right,
                    });
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
