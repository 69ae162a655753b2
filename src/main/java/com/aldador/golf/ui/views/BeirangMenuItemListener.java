/*
 * Handles a choice in the five-option menu shown by ScoreMarkItemView. It closes the dialog and
 * writes the picked value straight into the owner's beirangPoints text, without sending any
 * request.
 */
package com.aldador.golf.ui.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class BeirangMenuItemListener implements View.OnClickListener {

	final ScoreMarkItemView owner;
	private final Dialog dialog;
	private final TextView zeroView;
	private final TextView halfView;
	private final TextView oneView;
	private final TextView oneHalfView;
	private final TextView twoView;

	BeirangMenuItemListener(ScoreMarkItemView owner,
							Dialog dialog, TextView zeroView, TextView halfView, TextView oneView, TextView oneHalfView,
							TextView twoView) {
		this.owner = owner;
		this.dialog = dialog;
		this.zeroView = zeroView;
		this.halfView = halfView;
		this.oneView = oneView;
		this.oneHalfView = oneHalfView;
		this.twoView = twoView;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		// Views are matched by identity against the five references given at construction; for
		// example, a click on oneHalfView shows "1.5".
		if (v == this.zeroView) {
			owner.beirangPoints.setText("0");
		} else if (v == this.halfView) {
			owner.beirangPoints.setText("0.5");
		} else if (v == this.oneView) {
			owner.beirangPoints.setText("1");
		} else if (v == this.oneHalfView) {
			owner.beirangPoints.setText("1.5");
		} else if (v == this.twoView) {
			owner.beirangPoints.setText("2");
		}
	}
}
