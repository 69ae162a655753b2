/*
 * Handles a tap on any of the five stroke-give options in the dialog built by
 * PlayerScoreItem.showStrokeMenu. It closes the dialog and writes the matching text into the
 * item's stroke-give label.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class StrokeOptionListener implements android.view.View.OnClickListener {
	final PlayerScoreItem scoreItem;
	private final TextView zeroView;
	private final TextView halfView;
	private final TextView oneView;
	private final TextView oneHalfView;
	private final TextView twoView;
	private final Dialog dialog;

	StrokeOptionListener(PlayerScoreItem scoreItem, Dialog dialog,
			TextView zeroView, TextView halfView, TextView oneView,
			TextView oneHalfView, TextView twoView) {
		this.scoreItem = scoreItem;
		this.dialog = dialog;
		this.zeroView = zeroView;
		this.halfView = halfView;
		this.oneView = oneView;
		this.oneHalfView = oneHalfView;
		this.twoView = twoView;
	}

	@Override
	public void onClick(View v) {
		// Dismisses before matching, so the dialog closes even if the view matches none of the
		// options.
		dialog.dismiss();
		// Compares by reference, so only the exact views passed to the constructor match.
		if (v == zeroView) {
			scoreItem.strokeGiveText.setText("0");
		} else if (v == halfView) {
			scoreItem.strokeGiveText.setText("0.5");
		} else if (v == oneView) {
			scoreItem.strokeGiveText.setText("1");
		} else if (v == oneHalfView) {
			// Only the label text changes; for example, the one-and-a-half option sets "1.5" and
			// nothing is sent anywhere here.
			scoreItem.strokeGiveText.setText("1.5");
		} else if (v == twoView) {
			scoreItem.strokeGiveText.setText("2");
		}
	}

}
