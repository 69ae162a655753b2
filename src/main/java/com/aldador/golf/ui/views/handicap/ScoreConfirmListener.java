/*
 * Shared by the confirm and cancel buttons of the score input dialog. Either tap closes the
 * dialog, but only confirm copies the picker indices into the committed fields and posts the
 * score.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class ScoreConfirmListener implements View.OnClickListener {
	final ScoreMarkView scoreMark;
	private final Dialog dialog;
	private final TextView confirm;

	ScoreConfirmListener(ScoreMarkView scoreMark, Dialog dialog, TextView confirm) {
		this.scoreMark = scoreMark;
		this.dialog = dialog;
		this.confirm = confirm;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (v == confirm) {
			// Worked example: stroke index 3 gives parScore 4.
			scoreMark.parScore = scoreMark.parIndex + 1;
			scoreMark.pushRodLevel = scoreMark.pushRodIndex;
			scoreMark.hitLevel = scoreMark.hitIndex;
			// Map picker position (left, middle, right) to the road type code
			switch (scoreMark.roadIndex) {
			// Left (0) becomes 1 and middle (1) becomes 0. Any other index leaves roadType
			// unchanged.
			case 0:
				scoreMark.roadType = 1;
				break;
			case 1:
				scoreMark.roadType = 0;
				break;
			case 2:
				scoreMark.roadType = 2;
				break;
			}
			// Runs after every committed field is set, so the request reads the new values.
			scoreMark.scoreHole();
		}
	}
}
