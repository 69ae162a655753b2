/*
 * A dialog button listener holding the detail activity, whose onClick runs no code, so a press
 * triggers nothing here.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
	ConfirmDismissListener(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
