/*
 * Confirm handler for the scorecard delete dialog: on click it reaches the score game adapter
 * through the long-click listener that built it and asks that adapter to delete this game's
 * scorecard by id.
 */
package com.aldador.golf.ui.adapter;

import android.content.DialogInterface;

import common.net.api.model.scorecard.ScorecardStatus;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
	final ScoreGameLongClickListener outer;
	private final ScorecardStatus game;

	DeleteConfirmListener(ScoreGameLongClickListener scorelonfclicklistener,
			ScorecardStatus game) {
		outer = scorelonfclicklistener;
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		outer.outer.deleteScoreGame(game.scorecard_id);
	}
}
