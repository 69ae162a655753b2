/*
 * Serves the three options of a visibility dialog with one listener: it identifies the clicked
 * view by identity, stores ALL, HALF or NONE in the activity's userVisibility, and moves the check
 * icon to the chosen row while clearing it from the other two.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

class PriceTypeClickListener implements View.OnClickListener {
	final ActivityMyGameAdd activity;
	private final TextView allButton;
	private final Drawable checkedIcon;
	private final TextView halfButton;
	private final TextView noneButton;
	private final Dialog dialog;

	PriceTypeClickListener(ActivityMyGameAdd activity, TextView allButton, Drawable checkedIcon, TextView halfButton, TextView noneButton, Dialog dialog) {
		this.activity = activity;
		this.allButton = allButton;
		this.checkedIcon = checkedIcon;
		this.halfButton = halfButton;
		this.noneButton = noneButton;
		this.dialog = dialog;
	}

	/**
	 * Every click rewrites the summary text from the current userVisibility and then closes the
	 * dialog.
	 */
	@Override
	public void onClick(View v) {
		if(v == allButton) {
			activity.userVisibility = VisibilityType.ALL;
			// setCompoundDrawables draws checkedIcon with the bounds it already has, so the icon
			// must have its bounds set before it is passed in, or nothing shows.
			allButton.setCompoundDrawables(null, null, checkedIcon, null);
			halfButton.setCompoundDrawables(null, null, null, null);
			noneButton.setCompoundDrawables(null, null, null, null);					
		} else if(v == halfButton) {
			activity.userVisibility = VisibilityType.HALF;
			halfButton.setCompoundDrawables(null, null, checkedIcon, null);
			allButton.setCompoundDrawables(null, null, null, null);
			noneButton.setCompoundDrawables(null, null, null, null);	
		} else if(v == noneButton) {
			activity.userVisibility = VisibilityType.NONE;
			noneButton.setCompoundDrawables(null, null, checkedIcon, null);				
			halfButton.setCompoundDrawables(null, null, null, null);
			allButton.setCompoundDrawables(null, null, null, null);
		}
		// A click from any other view skips every branch, so the summary shows the unchanged
		// userVisibility.desc and the dialog still closes.
		activity.rl_is_public_add_value.setText(activity.userVisibility.desc);
		dialog.dismiss();		
	}
}
