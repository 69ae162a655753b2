/*
 * A dialog button listener bound to the detail activity, whose empty onClick makes a press on that
 * button do nothing extra.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
