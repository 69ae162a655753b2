/*
 * A table cell showing one player's result on one hole, tied to a side, a hole number, a player
 * and a rule. Two cells are equal when those four match, so a list of cells can find the one for a
 * given player and hole.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.aldador.golf.constants.BetType;
import common.net.api.model.scorecard.Member;

/**
 * 单洞球员成绩
 * 
 */
public class HoleScoreView extends TextView {
	public Member player;
	public BetType scoreRule;
	/**
	 * Half of the course the hole is on; the row builders pass 0 or 1.
	 */
	public int side;
	public int holeIndex;

	public HoleScoreView(Context context) {
		super(context);
		this.setMaxLines(2);
	}

	/**
	 * The scoreRule argument is not stored; only side, holeIndex and player are kept from the
	 * model arguments.
	 */
	public HoleScoreView(Context context, int bgResId, int fontSize,
			int fontColor, int width, int height, int side, int holeIndex,
			Member player3, BetType scoreRule) {
		super(context);
		this.side = side;
		this.holeIndex = holeIndex;
		this.player = player3;
		this.setMaxLines(2);
		this.setBackgroundResource(bgResId); // 表格边框
		this.setTextSize(fontSize);
		this.setTextColor(fontColor);

		this.setWidth(width);
		this.setHeight(height);
		this.setGravity(Gravity.CENTER);
	}

	@Override
	public boolean equals(Object o) {
		// Casts without a type check, so the argument must be a HoleScoreView with a non-null
		// player.
		return player.user_id == ((HoleScoreView) o).player.user_id
				&& side == ((HoleScoreView) o).side
				&& holeIndex == ((HoleScoreView) o).holeIndex
				&& scoreRule == ((HoleScoreView) o).scoreRule
				;
	}

	public void setData(String data) {
		// Strips ".0" before display, so "3.0" shows as "3" while "1.5" is unchanged.
		setText(data.replace(".0", ""));
	}

}
