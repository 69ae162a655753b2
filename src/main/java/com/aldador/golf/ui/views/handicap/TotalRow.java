/*
 * Builds a total row: a title label, a label with the sum of all scores, then a horizontally
 * scrolling strip with one label per score. The strip is exposed so it can scroll in step with the
 * other rows.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

/**
 * 总成绩
 * 
 */
public class TotalRow extends LinearLayout {
	SyncScrollView scrollArea;

	/**
	 * Leaves scrollArea null, so getScrollArea returns null for rows built this way.
	 */
	public TotalRow(Context context) {
		super(context);
	}

	public TotalRow(Context context, String title, int... scores) {
		super(context);
		CellTextView titleView = createLabel(context);
		titleView.setText(title);
		addView(titleView);
		// Created before the loop but added after it, so the total can be set first while the
		// label still sits second in the row.
		CellTextView totalView = createLabel(context);

		// 成绩码
		scrollArea = new SyncScrollView(context);
		LinearLayout scoreLayout = new LinearLayout(context);
		int total = 0;
		// Sums while building the labels; for example, scores {4, 5, 3} give three cells and a
		// total of 12. With no scores the total is 0.
		for (int i = 0; i < scores.length; i++) {
			total += scores[i];
			String scoreStr = scores[i] + "";
			CellTextView scoreView = createLabel(context);
			scoreView.setText(scoreStr);
			scoreLayout.addView(scoreView);
		}
		totalView.setText(total + "");
		addView(totalView);
		scrollArea.addView(scoreLayout);
		addView(scrollArea);
	}

	private CellTextView createLabel(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"), GolfUtils.dip2px(context,
						80), GolfUtils.dip2px(context, 40));
	}

	public SyncScrollView getScrollArea() {
		return scrollArea;
	}
}
