/*
 * Row of numbers: two fixed title cells, then one 80 by 40 dp cell per number in a horizontal
 * scroll area that getScrollArea exposes.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

public class NumberRow extends LinearLayout {

	ScoringSyncScrollView scrollArea;

	/**
	 * scrollArea stays null with this constructor, so getScrollArea returns null.
	 */
	public NumberRow(Context context) {
		super(context);
	}

	public NumberRow(Context context, String titleA, String titleB,
			int... numbers) {
		super(context);
		CellTextView cellA = createCell(context);
		cellA.setText(titleA);
		addView(cellA);
		CellTextView cellB = createCell(context);
		cellB.setText(titleB);
		addView(cellB);
		scrollArea = new ScoringSyncScrollView(context);
		LinearLayout ll = new LinearLayout(context);
		for (int i = 0; i < numbers.length; i++) {
			// Concatenation gives the decimal text, e.g. 4 becomes "4" and -2 becomes "-2"; no
			// numbers gives an empty strip.
			String st = "" + numbers[i];

			CellTextView cell = createCell(context);
			cell.setText(st);
			ll.addView(cell);
		}
		scrollArea.addView(ll);
		addView(scrollArea);
	}

	private CellTextView createCell(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title, 18,
				Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 40));
	}

	public ScoringSyncScrollView getScrollArea() {
		return scrollArea;
	}

}
