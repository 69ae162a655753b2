/*
 * Builds the column header row of the scorecard: a blank cell over the rank column, the name cell,
 * then a ScrollArea of hole labels. start1 and start2 choose the section letter for the front and
 * back nine. A value of zero or less drops that nine together with its OUT or IN cell. Its cells
 * are 75 dp tall, against 40 dp in the rank and total rows.
 */
package com.aldador.golf.ui.views.scorecard;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.ScorecardBase;

/**
 * 电子记分表表头行，包括球员列，每个球洞列，TOTAL( OUT / IN / TOT ) 列<br>
 *
 */
public class ScoreHeaderRow extends LinearLayout {
	ScrollArea scrollArea;

	public ScoreHeaderRow(Context context) {
		super(context);
	}

	public ScoreHeaderRow(Context context, String playerName, ScorecardBase sa, int start1, int start2) {
		super(context);

		CellTextView playerNameCell = newCell(context);
		playerNameCell.setText(playerName);

		LayoutParams firstCellLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		LayoutParams rankCellLayoutParams = new LayoutParams(GolfUtils.dip2px(context, 40), LayoutParams.MATCH_PARENT);
		
		// 排名列位置的空白单元格
		addView(newCell(context), rankCellLayoutParams);
		addView(playerNameCell, firstCellLayoutParams);

		// 初始化右侧滚动表格
		scrollArea = new ScrollArea(context);
		LinearLayout holeArea = new LinearLayout(context);

		// For example, start1 = 2 yields B1 to B9 followed by OUT.
		if (start1 > 0) {
			String sn = sectionLabel(start1);

			for (int i = 1; i < 10; i++) {
				final String value = sn + i;
				CellTextView ctv = newCell(context);
				ctv.setText(value);
				holeArea.addView(ctv, GolfUtils.getChengjiAndTongjiItemLayoutParams());
			}
			CellTextView ctv = newCell(context);
			ctv.setText("OUT");
			holeArea.addView(ctv, GolfUtils.getChengjiAndTongjiItemLayoutParams());
		}
		if (start2 > 0) {
			String sn = sectionLabel(start2);

			for (int i = 1; i < 10; i++) {
				final String value = sn + i;
				CellTextView ctv = newCell(context);
				ctv.setText(value);
				holeArea.addView(ctv, GolfUtils.getChengjiAndTongjiItemLayoutParams());
			}
			CellTextView cellTextView = newCell(context);
			cellTextView.setText("IN");
			holeArea.addView(cellTextView, GolfUtils.getChengjiAndTongjiItemLayoutParams());
		}
		// TOT is added even when both nines are skipped, so the row holds 1, 11 or 21 label cells,
		// matching the cell counts of PlayerScoreRow.
		CellTextView cellTextView = newCell(context);
		cellTextView.setText("TOT");
		holeArea.addView(cellTextView, GolfUtils.getChengjiAndTongjiItemLayoutParams());

		scrollArea.addView(holeArea);
		addView(scrollArea);
	}

	private CellTextView newCell(Context context){
		return new CellTextView(context, R.drawable.bg_edittext_normal_title, 18, Color
        .parseColor("#333333"), 
        GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 75));
	}
	
	/**
	 * Maps 1 to 4 onto the letters A to D; any other index falls back to A.
	 */
	private String sectionLabel(int sectionIndex) {
		String labelPrefix = "A";
		switch (sectionIndex) {
		case 1:
			labelPrefix = "A";
			break;
		case 2:
			labelPrefix = "B";
			break;
		case 3:
			labelPrefix = "C";
			break;
		case 4:
			labelPrefix = "D";
			break;
		}
		return labelPrefix;
	}

	public ScrollArea getScrollArea() {
		return scrollArea;
	}

}
