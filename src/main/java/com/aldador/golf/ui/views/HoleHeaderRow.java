/*
 * Header row of hole labels: two fixed title cells, then a horizontal scroll area holding nine
 * HoleCell entries per circuit, which getScrollArea hands to the caller.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

public class HoleHeaderRow extends LinearLayout {
	ScoringSyncScrollView scrollArea;

	/**
	 * scrollArea stays null with this constructor, so getScrollArea returns null.
	 */
	public HoleHeaderRow(Context context) {
		super(context);
	}

	public HoleHeaderRow(Context context, String titleA, String titleB,
			int... circuits) {
		super(context);
		CellTextView cellA = createCell(context);
		cellA.setText(titleA);
		addView(cellA);
		CellTextView cellB = createCell(context);
		cellB.setText(titleB);
		addView(cellB);
		scrollArea = new ScoringSyncScrollView(context);
		LinearLayout ll = new LinearLayout(context);
		for (int i = 0; i < circuits.length; i++) {
			String st = GolfUtils.getHoleLable(circuits[i]);
			// Each circuit adds holes 1 to 9 after its GolfUtils.getHoleLable prefix, so two
			// circuits give 18 cells in the order passed.
			for (int j = 1; j < 10; j++) {
				String holeLabel = st + j;
				HoleCell cell = new HoleCell(context, holeLabel);
				ll.addView(cell);
			}
		}

		scrollArea.addView(ll);
		addView(scrollArea);
	}

	private CellTextView createCell(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title, 18,
				Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 75));
	}

	public ScoringSyncScrollView getScrollArea() {
		return scrollArea;
	}
}
