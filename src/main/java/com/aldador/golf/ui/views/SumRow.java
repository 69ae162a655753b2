/*
 * Row that shows a title, the sum of the given numbers, and each number in its own cell inside a
 * horizontal scroll area.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

public class SumRow extends LinearLayout {
	ScoringSyncScrollView scrollArea;

	public SumRow(Context context) {
		super(context);
	}

	public SumRow(Context context, String title, int... numers) {
		super(context);
		CellTextView cellA = createCell(context);
		cellA.setText(title);
		addView(cellA);
		// Created now but added after the loop, once the sum is known.
		CellTextView cellB = createCell(context);
		scrollArea = new ScoringSyncScrollView(context);
		LinearLayout ll = new LinearLayout(context);
		int sum = 0;
		for (int i = 0; i < numers.length; i++) {
			sum += numers[i];
			String st = "" + numers[i];
			CellTextView cell = createCell(context);
			cell.setText(st);
			ll.addView(cell);
		}
		// The sum is built in the loop above: 4, 5 and 3 give 12, and no numbers give 0.
		cellB.setText(sum + "");
		addView(cellB);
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
