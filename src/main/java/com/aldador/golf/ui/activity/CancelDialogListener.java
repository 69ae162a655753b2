/*
 * A dialog button listener for the scoring activity whose click performs no action of its own.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ActivityScoring1vsN activity;

	CancelDialogListener(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		return;
	}
}
