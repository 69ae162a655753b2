/*
 * Turns a choice in ScoreMarkView's five-option menu into a number and passes it to the owner's
 * givePlayerPar, which sends it to the server. The dialog is closed before the request starts.
 */
package com.aldador.golf.ui.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class BeirangMenuListener implements View.OnClickListener {

	final ScoreMarkView owner;
	private final Dialog dialog;
	private final TextView zeroView;
	private final TextView halfView;
	private final TextView oneView;
	private final TextView oneHalfView;
	private final TextView twoView;

	BeirangMenuListener(ScoreMarkView owner, Dialog dialog, TextView zeroView,
						TextView halfView, TextView oneView, TextView oneHalfView, TextView twoView) {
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

		// The value starts at 0, so a view matching none of the five also sends 0. For example,
		// oneHalfView yields 1.5f, which the owner shows as "1.5" once the server accepts it.
		float par = 0;
		if (v == this.zeroView) {
			par = 0;
		} else if (v == this.halfView) {
			par = 0.5f;
		} else if (v == this.oneView) {
			par = 1;
		} else if (v == this.oneHalfView) {
			par = 1.5f;
		} else if (v == this.twoView) {
			par = 2;
		}
		owner.givePlayerPar(par);
	}
}
