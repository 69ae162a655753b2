/*
 * Cancel handler for the scorecard delete dialog: clicking it runs no code, so nothing is deleted
 * and no request is sent.
 */
package com.aldador.golf.ui.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {
	final ScoreGameLongClickListener outer;

	DeleteCancelListener(ScoreGameLongClickListener scorelonfclicklistener) {
		outer = scorelonfclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
