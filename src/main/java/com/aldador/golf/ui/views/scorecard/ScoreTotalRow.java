/*
 * Builds a labelled row of numbers: a blank cell under the rank column, the name cell, and a
 * ScrollArea holding one cell per holeCnts value. Values are printed as given, including zero and
 * negatives, and only the caller's argument order aligns them with the header columns.
 */
package com.aldador.golf.ui.views.scorecard;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

/**
 * 电子记分表行，包括名称列和各列数值<br>
 *
 */
public class ScoreTotalRow extends LinearLayout {
	ScrollArea scrollArea;

	/**
	 * Empty row with no cells, so scrollArea stays null.
	 */
	public ScoreTotalRow(Context context) {
		super(context);
	}

	/**
	 * No holeCnts entry may be null, because tot += unboxes each value before it is printed.
	 */
	public ScoreTotalRow(Context context, String playerName, Integer... holeCnts) {
		super(context);

		CellTextView playerNameCell = newCell(context);
		playerNameCell.setText(playerName);

		LayoutParams rankCellLayoutParams = new LayoutParams(
				GolfUtils.dip2px(context, 40), LayoutParams.MATCH_PARENT);

		addView(newCell(context), rankCellLayoutParams );
		addView(playerNameCell );

		// 初始化右侧滚动表格
		scrollArea = new ScrollArea(context);
		LinearLayout holeArea = new LinearLayout(context);

		int start = 0;
		int end = holeCnts.length;
		int tot = 0;
		for (int i = start; i < end; i++) {
			tot += holeCnts[i];
			final String value = String.valueOf(holeCnts[i]);
			CellTextView ctv = newCell(context);
			ctv.setText(value);
			holeArea.addView(ctv, GolfUtils.getChengjiAndTongjiItemLayoutParams());
		}

		scrollArea.addView(holeArea);
		addView(scrollArea);
	}

	private CellTextView newCell(Context context){
		return new CellTextView(context, R.drawable.bg_edittext_normal_title, 18, Color
        .parseColor("#333333"), 
        GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40));
	}
	
	public ScrollArea getScrollArea() {
		return scrollArea;
	}

}
