/*
 * Shared click handler for the five buttons of the handicap menu; it closes the menu, turns the
 * pressed button into a let-rod count and hands it to giveHolePar.
 */
package com.aldador.golf.ui.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class HoleParClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final TextView zeroButton;
	private final TextView halfButton;
	private final TextView oneButton;
	private final TextView oneHalfButton;
	private final TextView twoButton;
	final HoleScoreMarkView scoreView;

	HoleParClickListener(HoleScoreMarkView scoreView, Dialog dialog,
			TextView zeroButton, TextView halfButton, TextView oneButton,
			TextView oneHalfButton, TextView twoButton) {
		this.scoreView = scoreView;
		this.dialog = dialog;
		this.zeroButton = zeroButton;
		this.halfButton = halfButton;
		this.oneButton = oneButton;
		this.oneHalfButton = oneHalfButton;
		this.twoButton = twoButton;
	}

	@Override
	public void onClick(View v) {
		// Starting at 0 means the zero button, and any view that matches none of the five, sends a
		// count of 0.
		float letRodCnt = 0.0f;
		dialog.dismiss();
		if (v == zeroButton) {

		} else if (v == halfButton) {
			letRodCnt = 0.5f;
		} else if (v == oneButton) {
			letRodCnt = 1.0f;
		} else if (v == oneHalfButton) {
			letRodCnt = 1.5f;
		} else if (v == twoButton) {
			letRodCnt = 2.0f;
		}
		// A request is posted for every press, including the zero choice.
		scoreView.giveHolePar(letRodCnt);
	}

}
