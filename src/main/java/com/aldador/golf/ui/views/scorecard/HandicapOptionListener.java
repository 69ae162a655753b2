/*
 * Dismisses the handicap dialog built by PlayerScoreHeader.showBeirangMenu and writes the chosen
 * value into that header's handicapPoints text. One instance is shared by all five option views,
 * so onClick tells them apart by reference identity, not by id or text.
 */
package com.aldador.golf.ui.views.scorecard;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class HandicapOptionListener implements View.OnClickListener{
	final PlayerScoreHeader owner;
	private final Dialog dialog;
	private final TextView zeroView;
	private final TextView zeroPointFiveView;
	private final TextView oneView;
	private final TextView onePointFiveView;
	private final TextView twoView;
	HandicapOptionListener(PlayerScoreHeader owner, Dialog dialog, TextView zeroView, TextView zeroPointFiveView, TextView oneView, TextView onePointFiveView, TextView twoView){
		this.owner = owner;
		this.dialog = dialog;
		this.zeroView = zeroView;
		this.zeroPointFiveView = zeroPointFiveView;
		this.oneView = oneView;
		this.onePointFiveView = onePointFiveView;
		this.twoView = twoView;
	}
	
	@Override
	public void onClick(View v) {
		// Dismissal comes first, so the dialog closes even when the clicked view matches no
		// option; in that case the text is left as it was.
		dialog.dismiss();
		if(v == zeroView){
			owner.handicapPoints.setText("0");
		}else if(v == zeroPointFiveView){
			owner.handicapPoints.setText("0.5");
		}else if(v == oneView){
			owner.handicapPoints.setText("1");
		}else if(v == onePointFiveView){
			owner.handicapPoints.setText("1.5");
		}else if(v == twoView){
			owner.handicapPoints.setText("2");
		}
	}
}
