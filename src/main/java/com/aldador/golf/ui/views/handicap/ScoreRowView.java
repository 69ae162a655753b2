/*
 * A table row of fixed 80×40dp cells: two leading label cells, then one cell for each given number
 * inside a SyncScrollView. getScrollArea exposes that scroll view to callers.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

public class ScoreRowView extends LinearLayout {

	SyncScrollView scrollArea;

	public ScoreRowView(Context context, String s1, String s2, int... no) {
		super(context);
		CellTextView txtTag = createCell(context);
		txtTag.setText(s1);
		this.addView(txtTag);

		txtTag = createCell(context);
		txtTag.setText(s2);
		this.addView(txtTag);

		// Hole cells go into a horizontally scrollable area
		scrollArea = new SyncScrollView(context);
		LinearLayout holeArea = new LinearLayout(context);
		// Passing no numbers leaves the scroll area holding an empty layout.
		for (int i = 0; i < no.length; i++) {
			int n = no[i];
			CellTextView txt = createCell(context);
			txt.setText(n + "");
			holeArea.addView(txt);

		}
		scrollArea.addView(holeArea);
		this.addView(scrollArea);
	}

	private CellTextView createCell(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 40));
	}

	public SyncScrollView getScrollArea() {
		return scrollArea;
	}

	/**
	 * This constructor leaves scrollArea null, so getScrollArea returns null for rows built this
	 * way.
	 */
	public ScoreRowView(Context context) {
		super(context);
	}
}
