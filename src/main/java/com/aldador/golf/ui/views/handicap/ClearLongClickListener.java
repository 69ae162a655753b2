/*
 * Long-press handler on a cell's score text that opens the clear-score dialog unless the score is
 * locked.
 */
package com.aldador.golf.ui.views.handicap;

import android.view.View;

class ClearLongClickListener implements View.OnLongClickListener {

	final ScoreMarkView scoreMark;

	ClearLongClickListener(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	public boolean onLongClick(View v) {
		if (!scoreMark.isScoreLocked()) {
			scoreMark.showClearDialog();
		}
		// Returning false does not consume the long press, so Android can still deliver a click on
		// release.
		return false;
	}

}
