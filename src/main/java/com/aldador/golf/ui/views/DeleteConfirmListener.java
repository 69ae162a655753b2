/*
 * Click handler that confirmClearScore passes to the clear-score dialog; it closes the dialog,
 * then asks the cell to delete its hole score on the server.
 */
package com.aldador.golf.ui.views;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final HoleScoreMarkView scoreView;

	DeleteConfirmListener(HoleScoreMarkView scoreView) {
		this.scoreView = scoreView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		scoreView.deleteScoreHole();
	}

}
