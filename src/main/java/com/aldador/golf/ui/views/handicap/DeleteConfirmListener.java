/*
 * Confirm handler for the clear-score dialog: it closes the dialog first, then has ScoreMarkView
 * send the delete request for its hole.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final ScoreMarkView scoreMark;

	DeleteConfirmListener(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		scoreMark.deleteScoreHole();
	}
}
