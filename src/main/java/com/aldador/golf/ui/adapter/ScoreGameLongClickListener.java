/*
 * Long-press handler for one play row: it shows a simple dialog whose confirm listener deletes
 * this game's scorecard and whose cancel listener does nothing.
 */
package com.aldador.golf.ui.adapter;

import android.view.View;

import common.net.api.model.scorecard.ScorecardStatus;
import common.net.tool.CommonUtils;

class ScoreGameLongClickListener implements
		android.view.View.OnLongClickListener {
	final ScoreGameAdapter outer;
	private final ScorecardStatus game;

	ScoreGameLongClickListener(ScoreGameAdapter scoreGameAdapter,
			ScorecardStatus game) {
		outer = scoreGameAdapter;
		this.game = game;
	}

	@Override
	public boolean onLongClick(View view) {
		// A game with status 1 gets the plain delete question; any other status gets the warning
		// that deleting also leaves the play.
		String message = (game.status == 1) ? "确定删除该记玩法吗？"
				: "删除玩法的同时，将退出该玩法。";
		CommonUtils.showSimpleDialog(outer.activity, null, message,
				new DeleteConfirmListener(this, game),
				new DeleteCancelListener(this));
		// Consumed, so no click fires on release to open the play as well.
		return true;
	}

}
