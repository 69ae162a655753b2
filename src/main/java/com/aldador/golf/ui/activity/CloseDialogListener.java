/*
 * A dialog click listener tied to the detail activity whose onClick adds no action of its own to
 * the button.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	CloseDialogListener(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
