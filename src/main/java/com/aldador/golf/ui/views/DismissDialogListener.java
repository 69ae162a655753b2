/*
 * Dialog click handler that only closes the dialog; confirmClearScore uses it for the choice that
 * leaves the hole's score in place.
 */
package com.aldador.golf.ui.views;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final HoleScoreMarkView scoreView;

	DismissDialogListener(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
