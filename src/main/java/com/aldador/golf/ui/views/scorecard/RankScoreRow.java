/*
 * Builds a scorecard rank row: a label cell reading 排名, a name cell, then a ScrollArea with one
 * cell per holeCnts entry in argument order.
 */
package com.aldador.golf.ui.views.scorecard;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

/**
 * 电子记分表排名行，包括名称列和各列名次，名次不大于 0 时显示 "-"<br>
 *
 */
public class RankScoreRow extends LinearLayout {
	ScrollArea scrollArea;

	/**
	 * Empty row with no cells, so scrollArea stays null.
	 */
	public RankScoreRow(Context context) {
		super(context);
	}

	/**
	 * The cell count equals holeCnts.length, so to keep the columns aligned the caller passes one
	 * value per header column. No entry may be null, since each one is unboxed by intValue.
	 */
	public RankScoreRow(Context context, String playerName, String rankText, Integer... holeCnts) {
		super(context);

		CellTextView playerNameCell = newCell(context);
		playerNameCell.setText(playerName);

		LayoutParams rankCellLayoutParams = new LayoutParams(
				GolfUtils.dip2px(context, 40), LayoutParams.MATCH_PARENT);
		CellTextView rankCell = newCell(context);
		rankCell.setText("排名");
		
		addView(rankCell, rankCellLayoutParams );
		addView(playerNameCell );

		// 初始化右侧滚动表格
		scrollArea = new ScrollArea(context);
		LinearLayout holeArea = new LinearLayout(context);

		int start = 0;
		int end = holeCnts.length;
		for (int i = start; i < end; i++) {
			String value = "" +holeCnts[i];
			// For example, holeCnts (3, 0, -1) shows "3", "-", "-".
			if (holeCnts[i].intValue() <= 0) {
				value = "-";
			}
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
