/*
 * Builds one row of the win/loss table for a single member. The row has a name cell and a score
 * text cell, followed by a horizontally scrolling strip of 18 HoleScoreViews. The first nine are
 * side 0, holes 1 to 9, and the last nine are side 1, holes 1 to 9. The cells are also kept in
 * holeViews so callers can fill them, and the strip is exposed for synced scrolling.
 */
package com.aldador.golf.ui.views.handicap;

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

/**
 * 胜负统计
 * 
 */
public class PlayerRowView extends LinearLayout {
	SyncScrollView scrollArea;
	/**
	 * Ordered side 0 holes 1–9 at indexes 0–8, then side 1 holes 1–9 at indexes 9–17. For example,
	 * side 1 hole 3 is at index 11.
	 */
	public List<HoleScoreView> holeViews;
	public PlayerNameView nameView;
	public PlayerScoreTextView scoreView;
	public BetType scoreRule;
	private GameDetail courseInfo;
	public ScorecardInfo matchInfo;
	public Member player;

	/**
	 * Leaves every field null, including holeViews and scrollArea.
	 */
	public PlayerRowView(Context context) {
		super(context);
	}

	/**
	 * Stores the models but builds all 18 hole cells whatever the course layout is.
	 */
	public PlayerRowView(Context context, GameDetail holeRuleInfos,
			ScorecardInfo matchInfo, Member member) {
		super(context);
		this.matchInfo = matchInfo;
		this.courseInfo = holeRuleInfos;
		this.player = member;

		scrollArea = new SyncScrollView(context);
		holeViews = new ArrayList<HoleScoreView>();

		// 玩家名字
		PlayerNameView nameView = new PlayerNameView(context,
				R.drawable.bg_edittext_normal_title, 18,
				Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 40), member);
		addView(nameView);
		this.nameView = nameView;
		// 展示计分信息
		PlayerScoreTextView scoreView = new PlayerScoreTextView(context,
				R.drawable.bg_edittext_normal_title, 18,
				Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 40), member, scoreRule);
		addView(scoreView);
		this.scoreView = scoreView;

		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// Starts at 1 and stops before 10, so holeIndex runs from 1 to 9, never 0.
		for (int i = 1; i < 10; i++) {
			HoleScoreView holeView = new HoleScoreView(context,
					R.drawable.bg_edittext_normal_title, 18,
					Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
					GolfUtils.dip2px(context, 40), 0, i, member, scoreRule);
			holeViews.add(holeView);
			container.addView(holeView);
		}

		for (int i = 1; i < 10; i++) {
			HoleScoreView holeView = new HoleScoreView(context,
					R.drawable.bg_edittext_normal_title, 18,
					Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
					GolfUtils.dip2px(context, 40), 1, i, member, scoreRule);
			holeViews.add(holeView);
			container.addView(holeView);
		}

		scrollArea.addView(container);
		// The scrolling strip is added last, after the two fixed cells, so only the hole cells
		// scroll.
		addView(scrollArea);
	}

	public SyncScrollView getScrollArea() {
		return scrollArea;
	}
}
