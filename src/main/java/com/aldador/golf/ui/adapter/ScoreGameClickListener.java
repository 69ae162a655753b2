/*
 * Tap handler for one play row: it keeps the row's game and on click asks the score game adapter
 * to fetch that game's scorecard detail.
 */
package com.aldador.golf.ui.adapter;

import android.view.View;

import common.net.api.model.scorecard.ScorecardStatus;

class ScoreGameClickListener implements android.view.View.OnClickListener {
	final ScoreGameAdapter outer;
	private final ScorecardStatus game;

	ScoreGameClickListener(ScoreGameAdapter scoreGameAdapter,
			ScorecardStatus game) {
		outer = scoreGameAdapter;
		this.game = game;
	}

	/**
	 * 点某个具体玩法
	 */
	@Override
	public void onClick(View view) {
		outer.getSubScoreCardDetail(game);
	}
}
