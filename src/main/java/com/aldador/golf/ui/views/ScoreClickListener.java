/*
 * Opens the score entry dialog when the score is tapped, but only when checkCanScore reports that
 * scoring is allowed.
 */
package com.aldador.golf.ui.views;

import android.view.View;

class ScoreClickListener implements View.OnClickListener {
	final HoleScoreMarkView scoreView;

	ScoreClickListener(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public void onClick(View v) {
		if (!scoreView.checkCanScore()) {
			scoreView.showScoreDialog();
		}
	}
}
