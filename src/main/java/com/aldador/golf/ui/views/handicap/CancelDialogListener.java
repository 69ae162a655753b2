/*
 * Cancel handler for the clear-score confirmation from ScoreMarkView.showClearDialog; it only
 * closes the dialog and leaves the score as it is.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ScoreMarkView scoreMark;

	CancelDialogListener(ScoreMarkView scoreMark) {
		this.scoreMark = scoreMark;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
