/*
 * Handles a five-option dialog for the current member's tplatform. Each click closes the dialog.
 * The chosen option's number, 1 to 5, goes to changeT unless it equals the current value.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

class TplatformClickListener implements View.OnClickListener {
	final ActivityScoring1vsN activity;
	private final Dialog dialog;
	private final ImageView option1;
	private final ImageView option2;
	private final ImageView option3;
	private final ImageView option4;
	private final ImageView option5;

	TplatformClickListener(ActivityScoring1vsN activity, Dialog dialog, ImageView option1, ImageView option2, ImageView option3, ImageView option4, ImageView option5) {
		this.activity = activity;
		this.dialog = dialog;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.option4 = option4;
		this.option5 = option5;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the choice is checked, so a click on any other view also
		// dismisses it.
		dialog.dismiss();
		if (v == option1) {
			// Picking the current value, for example option 2 while tplatform is 2, closes the
			// dialog without calling changeT.
			if (activity.myMember.tplatform != 1)
				activity.changeT(1);
		} else if (v == option2) {
			if (activity.myMember.tplatform != 2)
				activity.changeT(2);
		} else if (v == option3) {
			if (activity.myMember.tplatform != 3)
				activity.changeT(3);
		} else if (v == option4) {
			if (activity.myMember.tplatform != 4)
				activity.changeT(4);
		} else if (v == option5) {
			if (activity.myMember.tplatform != 5)
				activity.changeT(5);
		}
		return;
	}
}
