/*
 * One score row for a member and bet category: a name cell and a total cell stay fixed, and 18
 * ScoreCellView entries sit in a horizontal scroll area returned by getScrollArea.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.constants.BetType;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScorecardInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreRowView extends LinearLayout {
	public PlayerNameView nameCell;
	/**
	 * Filled in the constructor with nineIndex 0 holes 1 to 9, then nineIndex 1 holes 1 to 9, so
	 * the index is nineIndex * 9 + holeNumber - 1; back-nine hole 3 is index 11.
	 */
	public List<ScoreCellView> cells;
	public PlayerTotalView totalCell;
	public ScorecardInfo rules;
	private GameDetail course;
	ScoringSyncScrollView scrollArea;



	/**
	 * cells and scrollArea stay null with this constructor.
	 */
	public ScoreRowView(Context context) {
		super(context);
	}

	public ScoreRowView(Context context, GameDetail course,
			ScorecardInfo rl, Member group, BetType category) {
		super(context);
		this.rules=rl;
		this.course=course;
		scrollArea = new ScoringSyncScrollView(context);
		cells = new ArrayList<ScoreCellView>();
		/**名字分类单元*/
		nameCell = new PlayerNameView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"),
				GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40),group,category);
		// The name cell is 80 dp wide and as tall as the row; the total cell keeps the size set in
		// its own constructor.
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
				GolfUtils.dip2px(context, 80), LayoutParams.MATCH_PARENT);
		addView(nameCell, par);
		totalCell = new PlayerTotalView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"),
				GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40),group,category);
		addView(totalCell);

		LinearLayout ball = new LinearLayout(context);
		ball.setOrientation(LinearLayout.HORIZONTAL);
		// Both nines are always built, whatever the course layout; every cell gets the same member
		// and category.
		for (int i = 1; i < 10; i++) {
			ScoreCellView cell = new ScoreCellView(context,
					R.drawable.bg_edittext_normal_title, 18, Color.parseColor("#333333"),
					GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40),0, i,
					group, category);
			cells.add(cell);
			ball.addView(cell);
		}
		for (int i = 1; i < 10; i++) {
			ScoreCellView cell = new ScoreCellView(context,
					R.drawable.bg_edittext_normal_title, 18, Color.parseColor("#333333"),
					GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40),1, i,
					group, category);
			cells.add(cell);
			ball.addView(cell);
		}
		scrollArea.addView(ball);
		addView(scrollArea);
	}

	public ScoringSyncScrollView getScrollArea() {
		return scrollArea;
	}
}
