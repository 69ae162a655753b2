/*
 * Tap handler on a cell's score text that opens the score input dialog unless the score is locked.
 */
package com.aldador.golf.ui.views.handicap;

import android.view.View;

class ScoreInputClickListener implements View.OnClickListener {
	final ScoreMarkView scoreMark;

	ScoreInputClickListener(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	public void onClick(View v) {
		if (!scoreMark.isScoreLocked()) {
			scoreMark.showScoreInputDialog();
		}
	}

}
