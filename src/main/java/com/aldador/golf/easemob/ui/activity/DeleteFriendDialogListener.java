/*
 * Shared click handler for the delete-friend dialog's buttons: every click first dismisses the
 * dialog, and only the confirm button then calls the activity's deleteFriend, so the first and
 * second buttons just close it.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class DeleteFriendDialogListener implements View.OnClickListener {
	final ActivityUserDetail activity;
	private final Dialog dialog;
	private final TextView firstButton;
	private final TextView secondButton;
	private final TextView confirmButton;
	DeleteFriendDialogListener(ActivityUserDetail activity, Dialog dialog, TextView firstButton, TextView secondButton, TextView confirmButton) {
		this.activity = activity;
		this.dialog = dialog;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.confirmButton = confirmButton;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Views are matched by identity against the three stored buttons.
		if (v == firstButton) {

		} else if (v ==  secondButton) {

		} else if(v ==  confirmButton){
			activity.deleteFriend();
		}

	}
}
