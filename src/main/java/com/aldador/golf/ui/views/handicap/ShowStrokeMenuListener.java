/*
 * Opens the stroke-give dialog of a PlayerScoreItem when its stroke label is clicked. It passes
 * the stored Activity so the dialog gets a window context.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Activity;
import android.view.View;

class ShowStrokeMenuListener implements android.view.View.OnClickListener {

	final PlayerScoreItem scoreItem;
	private final Activity activity;

	ShowStrokeMenuListener(PlayerScoreItem scoreItem, Activity context) {
		this.scoreItem = scoreItem;
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		scoreItem.showStrokeMenu(activity);
	}

}
