/*
 * Builds a header row of the score table: a title label and a par label, then a horizontally
 * scrolling strip of hole cells. For each value in indexes it adds nine HoleCells labelled with
 * that index's prefix plus 1 to 9. The strip is exposed through getScrollArea so it can scroll in
 * step with the other rows.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.ui.views.HoleCell;
import com.aldador.golf.util.GolfUtils;

public class HoleHeaderRow extends LinearLayout {

	SyncScrollView scrollArea;

	/**
	 * Leaves scrollArea null, so getScrollArea returns null for rows built this way.
	 */
	public HoleHeaderRow(Context context) {
		super(context);
	}

	public HoleHeaderRow(Context context, String title, String par,
			int... indexes) {

		super(context);
		CellTextView titleView = createLabel(context);
		titleView.setText(title);
		addView(titleView);

		CellTextView parView = createLabel(context);
		parView.setText(par);
		addView(parView);

		scrollArea = new SyncScrollView(context);
		LinearLayout areaContainer = new LinearLayout(context);
		// Each index adds nine cells, so indexes {0, 1} gives 18 cells in one strip, and an empty
		// varargs list gives an empty strip.
		for (int i = 0; i < indexes.length; i++) {
			String prefix = GolfUtils.getHoleLable(indexes[i]);
			for (int j = 1; j < 10; j++) {
				String scoreStr = prefix + j;
				HoleCell o = new HoleCell(context, scoreStr);
				areaContainer.addView(o);
			}
		}

		scrollArea.addView(areaContainer);
		addView(scrollArea);
	}

	/**
	 * Cells are 80dp by 75dp, taller than the 40dp cells the other rows in this package use.
	 */
	private CellTextView createLabel(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"), GolfUtils.dip2px(context,
						80), GolfUtils.dip2px(context, 75));
	}

	public SyncScrollView getScrollArea() {
		return scrollArea;
	}
}
