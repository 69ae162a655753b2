/*
 * Builds a six-row statistics menu whose rows use different layouts. Rows 0 to 3 draw pie charts
 * from the PlayerHistory held here. Row 4 draws two putting bars and row 5 draws three par bars,
 * and both read the static UserProfileView.analysis rather than stats. Bar lengths go through
 * setBarWidth, which scales a 0 to 10 score by the static maxBarWidth; initPush and
 * initStandardPar each set that value before drawing. updateData swaps the stats and redraws.
 */
package com.aldador.golf.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.mine.ActivityStandardPar;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.charts.PieSlice;
import common.charts.PieView;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.tool.CommonUtils;

import java.util.ArrayList;

public class StatsMenuAdapter extends BaseAdapter {

    private Context       context;
    /**
     * Only the pie rows read this; updateData replaces it.
     */
    PlayerHistory         stats;
    /**
     * Static, so every instance shares it. initPush sets it to 52 and initStandardPar to 44 just
     * before their setBarWidth calls, so each row uses its own cap.
     */
    public static int     maxBarWidth    = 44;

    /**
     * One label per row. Its length fixes getCount at 6, and getView's switch covers indices 0 to
     * 5.
     */
    public static final String[] labels = {"杆数分布", "上球道率", "标ON率", "救球率",
            "推杆统计", "标准杆数"};

    public StatsMenuAdapter(Context c, PlayerHistory stats) {
        this.context = c;
        this.stats = stats;
    }

    /**
     * Maps a score where 10 means a full bar onto dp, truncating, caps it at maxBarWidth, then
     * converts to pixels. With maxBarWidth 44, rawWidth 5 gives (int)(44*5/10) = 22 dp, while
     * rawWidth 12 gives 52, which is capped to 44. Negative scores are not raised to zero.
     */
    final void setBarWidth(View v, float rawWidth) {
        int width = (int) (maxBarWidth * rawWidth / 10f);
        if (width > maxBarWidth) {
            width = maxBarWidth;
        }
        // dip2px converts the dp count into pixels for the layout width.
        CommonUtils.setLayoutWidth(v, CommonUtils.dip2px(context, width));
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a fresh row for the layout that position
        // needs.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        TextView txt = null;
        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.item_menu_pie, null);
                txt = (TextView) view.findViewById(R.id.item_name);
                PieView pie = (PieView) view.findViewById(R.id.pie);
                initPiePar(pie);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_menu_pie, null);
                txt = (TextView) view.findViewById(R.id.item_name);
                PieView pie2 = (PieView) view.findViewById(R.id.pie);
                initPieUp(pie2);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_menu_pie, null);
                txt = (TextView) view.findViewById(R.id.item_name);
                PieView pie3 = (PieView) view.findViewById(R.id.pie);
                initPieOn(pie3);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_menu_pie, null);
                txt = (TextView) view.findViewById(R.id.item_name);
                PieView pie4 = (PieView) view.findViewById(R.id.pie);
                initPieSave(pie4);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_menu_push, null);
                txt = (TextView) view.findViewById(R.id.item_name);
                initPush(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_menu_par, null);
                txt = (TextView) view.findViewById(R.id.item_name);
                initStandardPar(view);
                break;
        }
        // Every case sets txt, and getCount keeps position within 0 to 5.
        txt.setText(labels[position]);
        return view;
    }

    /**
     * When standard_rate is nonzero, one slice of (100 - standard_rate) out of 100 is added, so 35
     * gives a 65/100 slice. When it is zero, the list stays empty.
     */
    public void initPieOn(PieView pie) {
        ArrayList<PieSlice> list = new ArrayList<>();
        if (stats.standard_rate != 0) {
            list.add(new PieSlice(100 - stats.standard_rate, 100, 0xffd9d9d9, "失败"));
        }
        // initListData runs on the list before setData hands it to the chart; every pie method
        // ends with this same pair.
        PieSlice.initListData(list);
        pie.setData(list);
    }

    /**
     * Score-distribution pie. Each slice is a count over parAll from getParAll. Albatross and
     * hole-in-one counts are merged into one slice, and the standard-par slice comes from
     * getStandardParAll. With parAll 18 and birdie_cnt 3, the birdie slice is 3 of 18.
     */
    public final void initPiePar(PieView pie) {
        int parAll = stats.getParAll();
        int standardParAll = stats.getStandardParAll();
        ArrayList<PieSlice> list = new ArrayList<>();
        list.add(new PieSlice(stats.albatross_cnt + stats.holdinone_cnt,
                parAll, 0xffdcdf1b, "信天翁及以下"));
        list.add(new PieSlice(stats.eagle_cnt, parAll,
                context.getResources().getColor(R.color.color_eagle), "老鹰"));
        list.add(new PieSlice(stats.birdie_cnt, parAll,
                context.getResources().getColor(R.color.color_bird), "小鸟"));
        list.add(new PieSlice(standardParAll, parAll,
                context.getResources().getColor(R.color.color_par), "标准杆"));
        list.add(new PieSlice(stats.bogey_cnt, parAll,
                context.getResources().getColor(R.color.color_bogey), "伯忌"));
        list.add(new PieSlice(stats.bogey2_cnt, parAll,
                context.getResources().getColor(R.color.color_bogey2), "双伯忌及以上"));
        PieSlice.initListData(list);
        pie.setData(list);
    }

    /**
     * Same shape as initPieOn but driven by ball_rate: 40 yields one 60/100 slice, and 0 yields no
     * slices.
     */
    public void initPieSave(PieView pie) {
        ArrayList<PieSlice> list = new ArrayList<>();
        if (stats.ball_rate != 0) {
            list.add(new PieSlice(100 - stats.ball_rate, 100, 0xffd9d9d9, "失败"));
        }
        PieSlice.initListData(list);
        pie.setData(list);
    }

    /**
     * Adds two slices out of 100 from dog_leg_left_rate and dog_leg_right_rate, in that order.
     * Unlike the other rate pies, zero values still add their slices; for example, 30 and 20 give
     * 30/100 and 20/100.
     */
    public void initPieUp(PieView pie) {
        ArrayList<PieSlice> list = new ArrayList<>();
        list.add(new PieSlice(stats.dog_leg_left_rate, 100, 0xff959595, "偏左"));
        PieSlice right = new PieSlice(stats.dog_leg_right_rate, 100,
                0xffd9d9d9, "偏右");
        list.add(right);
        PieSlice.initListData(list);
        pie.setData(list);
    }

    /**
     * Putting bars: push_rod_cnt and standard_push_rod_cnt each go through the same
     * piecewise-linear map onto 0 to 10. At or below 1 the score is value * 1.7. Between
     * breakpoints it runs linearly through 1→1.7, 2→4.3, 3→7.3 and 4→10, and above 4 it stays 10.
     */
    public final void initPush(View view) {
        View push_2 = view.findViewById(R.id.view_3);
        View push_0 = view.findViewById(R.id.view_4);
        // This must come before setBarWidth, which reads the shared cap.
        StatsMenuAdapter.maxBarWidth = 52;

        // Example: push_rod_cnt 2 falls in (1, 2] and scores 1.7 + 1 * 2.6 = 4.3, so the bar gets
        // (int)(52 * 4.3 / 10) = 22 dp. A value of 0.5 scores 0.85, which gives 4 dp.
        setBarWidth(
                push_2,
                UserProfileView.analysis.push_rod_cnt <= 1 ? UserProfileView.analysis.push_rod_cnt * 1.7f
                        : (UserProfileView.analysis.push_rod_cnt > 1 && UserProfileView.analysis.push_rod_cnt <= 2 ? (1.7f + (UserProfileView.analysis.push_rod_cnt - 1) * (4.3f - 1.7f))
                        : (UserProfileView.analysis.push_rod_cnt > 2 && UserProfileView.analysis.push_rod_cnt <= 3 ? (4.3f + (UserProfileView.analysis.push_rod_cnt - 2) * (7.3f - 4.3f))
                                : (UserProfileView.analysis.push_rod_cnt > 3 && UserProfileView.analysis.push_rod_cnt <= 4 ? (7.3f + (UserProfileView.analysis.push_rod_cnt - 3) * (10f - 7.3f))
                                : (UserProfileView.analysis.push_rod_cnt > 4 ? 10f : 0f)))));
        // The same mapping applied to standard_push_rod_cnt for the view_4 bar.
        setBarWidth(
                push_0,
                UserProfileView.analysis.standard_push_rod_cnt <= 1 ? UserProfileView.analysis.standard_push_rod_cnt * 1.7f
                        : (UserProfileView.analysis.standard_push_rod_cnt > 1 && UserProfileView.analysis.standard_push_rod_cnt <= 2 ? (1.7f + (UserProfileView.analysis.standard_push_rod_cnt - 1) * (4.3f - 1.7f))
                        : (UserProfileView.analysis.standard_push_rod_cnt > 2 && UserProfileView.analysis.standard_push_rod_cnt <= 3 ? (4.3f + (UserProfileView.analysis.standard_push_rod_cnt - 2) * (7.3f - 4.3f))
                                : (UserProfileView.analysis.standard_push_rod_cnt > 3 && UserProfileView.analysis.standard_push_rod_cnt <= 4 ? (7.3f + (UserProfileView.analysis.standard_push_rod_cnt - 3) * (10f - 7.3f))
                                : (UserProfileView.analysis.standard_push_rod_cnt > 4 ? 10f : 0f)))));
    }

    /**
     * Par bars: par3_cnt, par4_cnt and par5_cnt are each scored against their hole par P. Below P
     * the score is ActivityStandardPar.getExValueFull(value, P, 1.8f). In [P, P+1) it is 1.8 plus
     * getExValue(value - P, 3.9), and in [P+1, P+2) it is 5.7 plus getExValue(value - P - 1, 4.3).
     * At P+2 or more it is 10.
     */
    public final void initStandardPar(View view) {
        View par_0 = view.findViewById(R.id.view_3);
        View par_1 = view.findViewById(R.id.view_4);
        View par_2 = view.findViewById(R.id.view_5);
        // Resets the shared cap, which initPush may have raised to 52.
        StatsMenuAdapter.maxBarWidth = 44;

        // Par 3 bar: a par3_cnt of 5 or more scores 10, a full 44 dp bar, and a par3_cnt of
        // exactly 3 scores 1.8 + getExValue(0, 3.9).
        setBarWidth(
                par_0,
                UserProfileView.analysis.par3_cnt < 3 ? ActivityStandardPar.getExValueFull(
                        UserProfileView.analysis.par3_cnt, 3, 1.8f)
                        : (UserProfileView.analysis.par3_cnt >= 5 ? 10
                        : (UserProfileView.analysis.par3_cnt >= 3
                        && UserProfileView.analysis.par3_cnt < 4 ? 1.8f + ActivityStandardPar.getExValue(
                        UserProfileView.analysis.par3_cnt - 3,
                        5.7f - 1.8f)
                        : (UserProfileView.analysis.par3_cnt >= 4
                        && UserProfileView.analysis.par3_cnt < 5 ? 5.7f + ActivityStandardPar.getExValue(
                        UserProfileView.analysis.par3_cnt - 4,
                        10 - 5.7f) : 0))));
        // Par 4 version of the same scheme, with breakpoints at 4, 5 and 6.
        setBarWidth(
                par_1,
                UserProfileView.analysis.par4_cnt < 4 ? ActivityStandardPar.getExValueFull(
                        UserProfileView.analysis.par4_cnt, 4, 1.8f)
                        : (UserProfileView.analysis.par4_cnt >= 6 ? 10
                        : (UserProfileView.analysis.par4_cnt >= 4
                        && UserProfileView.analysis.par4_cnt < 5 ? 1.8f + ActivityStandardPar.getExValue(
                        UserProfileView.analysis.par4_cnt - 4,
                        5.7f - 1.8f)
                        : (UserProfileView.analysis.par4_cnt >= 5
                        && UserProfileView.analysis.par4_cnt < 6 ? 5.7f + ActivityStandardPar.getExValue(
                        UserProfileView.analysis.par4_cnt - 5,
                        10 - 5.7f) : 0))));
        // Par 5 version, with breakpoints at 5, 6 and 7.
        setBarWidth(
                par_2,
                UserProfileView.analysis.par5_cnt < 5 ? ActivityStandardPar.getExValueFull(
                        UserProfileView.analysis.par5_cnt, 5, 1.8f)
                        : (UserProfileView.analysis.par5_cnt >= 7 ? 10
                        : (UserProfileView.analysis.par5_cnt >= 5
                        && UserProfileView.analysis.par5_cnt < 6 ? 1.8f + ActivityStandardPar.getExValue(
                        UserProfileView.analysis.par5_cnt - 5,
                        5.7f - 1.8f)
                        : (UserProfileView.analysis.par5_cnt >= 6
                        && UserProfileView.analysis.par5_cnt < 7 ? 5.7f + ActivityStandardPar.getExValue(
                        UserProfileView.analysis.par5_cnt - 6,
                        10 - 5.7f) : 0))));
    }

    /**
     * Swaps in new stats and notifies the list so the rows are rebuilt. The bar rows still read
     * UserProfileView.analysis, not these stats.
     */
    public final void updateData(PlayerHistory stats) {
        this.stats = stats;
        notifyDataSetChanged();
    }
}
