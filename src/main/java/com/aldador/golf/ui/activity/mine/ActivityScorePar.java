/*
 * Shows how the user's holes split across score types, from albatross-or-better down to double
 * bogey and worse, using the shared UserProfileView.analysis object. onCreate sets the layout,
 * binds the six rate labels in initView and then calls initData from AnalysisActivity. When
 * analysis is present, refresh stores the two totals and fills the labels as percentages. It then
 * builds the pie with initPie and the per-round table with updateList. initPie reads parTotal and
 * standardParTotal, so those fields must be set first, as refresh does.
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

public class ActivityScorePar extends AnalysisActivity {
    TextView albatrossText;

    /**
     * Value of the pars slice, taken from getStandardParAll in refresh rather than from a count
     * field like the other slices.
     */
    int standardParTotal;

    /**
     * Total passed to every pie slice, taken from getParAll; it stays 0 until refresh runs with
     * analysis present.
     */
    int parTotal;

    TextView eagleText;

    TextView bogey2Text;

    TextView bogeyText;

    TextView birdieText;
    TextView parText;

    @Override
    protected void initViews() {
        titleName.setText("杆数分布");
        showTitleBack();
    }

    @Override
    public final void initPie() {
        // Reads analysis with no null check of its own, so it relies on the guard in refresh.
        // Slices are added from best score to worst, and that order is handed to
        // PieSlice.initListData and then to the pie view.
        ArrayList<PieSlice> pieSlices = new ArrayList<PieSlice>();
        // Albatross and hole-in-one counts are summed into one slice, so 1 albatross plus 1
        // hole-in-one gives a slice value of 2.
        pieSlices.add(new PieSlice(UserProfileView.analysis.albatross_cnt + UserProfileView.analysis.holdinone_cnt, parTotal,
                0xFFDCDF1B, "信天翁及以下"));
        pieSlices.add(new PieSlice(UserProfileView.analysis.eagle_cnt, parTotal, getResources()
                .getColor(R.color.color_eagle), "老鹰"));
        pieSlices.add(new PieSlice(UserProfileView.analysis.birdie_cnt, parTotal, getResources()
                .getColor(R.color.color_bird), "小鸟"));
        pieSlices.add(new PieSlice(standardParTotal, parTotal, getResources()
                .getColor(R.color.color_par), "标准杆"));
        pieSlices.add(new PieSlice(UserProfileView.analysis.bogey_cnt, parTotal, getResources()
                .getColor(R.color.color_bogey), "伯忌"));
        pieSlices.add(new PieSlice(UserProfileView.analysis.bogey2_cnt, parTotal, getResources()
                .getColor(R.color.color_bogey2), "双伯忌及以上"));
        PieSlice.initListData(pieSlices);
        pieView.setData(pieSlices);
    }

    @Override
    public void initView() {
        super.initView();
        albatrossText = (TextView) findViewById(R.id.albatross_cnt);
        parText = (TextView) findViewById(R.id.par_cnt);
        eagleText = (TextView) findViewById(R.id.eagle_cnt);
        bogey2Text = (TextView) findViewById(R.id.bogey2_cnt);
        bogeyText = (TextView) findViewById(R.id.bogey_cnt);
        birdieText = (TextView) findViewById(R.id.birdie_cnt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_par);
        initView();
        initData();
    }

    @Override
    public final void refresh() {
        // With no analysis loaded nothing is touched, and the labels, pie and list keep whatever
        // they showed before.
        if (UserProfileView.analysis != null) {
            // Totals are stored before initPie runs below, since every slice reads them.
            parTotal = UserProfileView.analysis.getParAll();
            standardParTotal = UserProfileView.analysis.getStandardParAll();
            albatrossText.setText(String.valueOf(UserProfileView.analysis.getRateAlbatross()) + "%");
            parText.setText(String.valueOf(UserProfileView.analysis.getRatePar()) + "%");
            eagleText.setText(String.valueOf(UserProfileView.analysis.getRateEagle()) + "%");
            bogey2Text.setText(String.valueOf(UserProfileView.analysis.getRateBogey2()) + "%");
            bogeyText.setText(String.valueOf(UserProfileView.analysis.getRateBogey()) + "%");
            birdieText.setText(String.valueOf(UserProfileView.analysis.getRateBird()) + "%");
            initPie();
            updateList();
        }
    }

    @Override
    public final void updateList() {
        // A missing or empty history leaves the list view's adapter and visibility unchanged, so
        // the list shows only if an earlier call made it visible.
        if (UserProfileView.analysis != null && UserProfileView.analysis.HistoryResult != null
                && UserProfileView.analysis.HistoryResult.size() > 0) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < UserProfileView.analysis.HistoryResult.size(); ++i) {
                ScorecardSummary scorecard = UserProfileView.analysis.HistoryResult.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                // The row title is the formatted date followed directly by the course name, with
                // no separator added here.
                map.put("item_name",
                        formatDate(scorecard.super_scorecard_datetime) + scorecard.course_name);
                map.put("albatross_par", String.valueOf(scorecard.getRateAlbatross()) + "%");
                map.put("par_par", String.valueOf(scorecard.getRatePar()) + "%");
                map.put("eagle_par", String.valueOf(scorecard.getRateEagle()) + "%");
                map.put("bogey_par", String.valueOf(scorecard.getRateBogey()) + "%");
                map.put("bogey2_par", String.valueOf(scorecard.getRateBogey2()) + "%");
                map.put("bird_par", String.valueOf(scorecard.getRateBird()) + "%");
                list.add(map);
            }
            // Key and id arrays pair by index: the n-th map key fills the view with the n-th id in
            // item_score_par, so both arrays must change together.
            SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_score_par,
                    new String[] {
                            "item_name",
                            "albatross_par",
                            "par_par",
                            "eagle_par",
                            "bogey_par",
                            "bogey2_par",
                            "bird_par"
                    }, new int[] {
                            R.id.item_name, R.id.albatross_par, R.id.par_par, R.id.eagle_par,
                            R.id.bogey_par, R.id.bogey2_par, R.id.bird_par
                    });
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
    }

}
