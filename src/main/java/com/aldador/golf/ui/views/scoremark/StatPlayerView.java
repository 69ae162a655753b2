package com.aldador.golf.ui.views.scoremark;

import android.app.Activity;
import android.widget.LinearLayout;

import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.RankedHistory;
import common.net.tool.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One player's row of the statistics tab, lined up with ScoreHeaderRow: a 40dp rank cell (blank
 * for a tie), the 80dp avatar and name cell, then the twelve columns in the header's order. The
 * rates arrive as fractions and are shown as percents.
 */
public class StatPlayerView extends LinearLayout {
    private List<ScoreRowLayout> scrollArea = new ArrayList<ScoreRowLayout>();

    public StatPlayerView(Activity activity, int rank, Member player, RankedHistory stats) {
        super(activity);
        addView(new ScoreMarkItemView(activity, rank));
        addView(new PlayerScoreMarkView(activity, player));

        String[] values = { String.valueOf(stats.eagle_cnt + stats.albatross_cnt + stats.holdinone_cnt),
                String.valueOf(stats.birdie_cnt), String.valueOf(stats.par_cnt),
                String.valueOf(stats.bogey_cnt), String.valueOf(stats.bogey2_cnt),
                CommonUtils.getRate(stats.dog_leg_rate * 100), CommonUtils.getRate(stats.standard_rate * 100),
                CommonUtils.getRate(stats.ball_rate * 100), String.valueOf(CommonUtils.hold2Dot(stats.push_rod_cnt)),
                String.valueOf(CommonUtils.hold2Dot(stats.standard_push_rod_cnt)),
                String.valueOf(stats.penalty_cnt), String.valueOf(stats.club_cnt) };
        ScoreRowLayout row = new ScoreRowLayout(activity);
        for (String value : values) {
            row.addView(new ScoreLabelView(activity, value), GolfUtils.getChengjiAndTongjiItemLayoutParams());
        }
        LayoutParams rowLP = new LayoutParams(LayoutParams.WRAP_CONTENT, GolfUtils.dip2px(activity, 80));
        rowLP.weight = 1.0f;
        addView(row, rowLP);
        scrollArea.add(row);
    }

    public List<ScoreRowLayout> getScrollArea() {
        return scrollArea;
    }
}
