/*
 * On a long press of the score, asks whether to clear the hole's score when checkCanScore allows
 * it; returning false leaves the press unconsumed.
 */
package com.aldador.golf.ui.views;

import android.view.View;

class ScoreLongClickListener implements View.OnLongClickListener {
	final HoleScoreMarkView scoreView;

	ScoreLongClickListener(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public boolean onLongClick(View view) {
		if (!scoreView.checkCanScore()) {
			scoreView.confirmClearScore();
		}
		return false;
	}

}
