/*
 * A dialog button listener holding the detail activity, with an onClick that performs no work when
 * the button is pressed.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener {
	IgnoreDialogListener(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
