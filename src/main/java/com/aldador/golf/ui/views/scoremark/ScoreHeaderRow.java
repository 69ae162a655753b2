/*
 * Builds a header row for the score table from plain title strings. It lays out a 40 dp column,
 * then an 80 dp column, then a weighted inner layout holding one cell per extra title. Every cell
 * uses the same background, text size 18 and dark grey colour.
 */
package com.aldador.golf.ui.views.scoremark;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

public class ScoreHeaderRow extends LinearLayout {
    /**
     * Builds an empty row with no header cells.
     */
    public ScoreHeaderRow(Context context) {
        super(context);
    }

    public ScoreHeaderRow(Context context, String title1, String title2,
            String... titles) {
        super(context);

        // Every header cell is 80 dp tall; the first column is 40 dp wide and the second 80 dp.
        LinearLayout.LayoutParams childLP = new LayoutParams(
                GolfUtils.dip2px(context, 40), GolfUtils.dip2px(
                        context, 80));
        LinearLayout.LayoutParams secondLP = new LayoutParams(
                GolfUtils.dip2px(context, 80), GolfUtils.dip2px(
                        context, 80));
        CellTextView narrowTextView = createNarrowTextView(context);
        narrowTextView.setText(title1);
        addView(narrowTextView, childLP);

        CellTextView wideTextView = createWideTextView(context);
        wideTextView.setText(title2);
        addView(wideTextView, secondLP);

        // The extra titles go in a nested layout whose weight of 1 lets it take the width left
        // over after the two fixed columns.
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutLP = new LayoutParams(
                LayoutParams.WRAP_CONTENT, GolfUtils.dip2px(
                        context, 80));
        layoutLP.weight = 1.0f;

        // An empty titles array still adds the nested layout, just with no cells. Each title cell
        // gets params from getChengjiAndTongjiItemLayoutParams, not from childLP.
        for (int index = 0; index < titles.length; index++) {
            String title = titles[index];
            CellTextView textView = createNarrowTextView(context);
            textView.setText(title);
            layout.addView(textView,
                    GolfUtils.getChengjiAndTongjiItemLayoutParams());
        }
        addView(layout, layoutLP);
    }

    /**
     * Creates a 40 by 80 dp title cell; createWideTextView differs only in its 80 dp width.
     */
    private CellTextView createNarrowTextView(Context context) {
        return new CellTextView(context,
                R.drawable.bg_edittext_normal_title, 18,
                Color.parseColor("#333333"),
                GolfUtils.dip2px(context, 40),
                GolfUtils.dip2px(context, 80));
    }

    private CellTextView createWideTextView(Context context) {
        return new CellTextView(context,
                R.drawable.bg_edittext_normal_title, 18,
                Color.parseColor("#333333"),
                GolfUtils.dip2px(context, 80),
                GolfUtils.dip2px(context, 80));
    }
}
