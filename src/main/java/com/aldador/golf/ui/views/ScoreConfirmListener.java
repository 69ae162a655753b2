/*
 * Handles the confirm and cancel buttons of the score dialog. Both close it, and confirm also
 * turns the picker positions into counts on the view and posts the hole score.
 */
package com.aldador.golf.ui.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class ScoreConfirmListener implements View.OnClickListener {
	private final Dialog dialog;
	private final TextView confirmButton;
	final HoleScoreMarkView scoreView;

	ScoreConfirmListener(HoleScoreMarkView scoreView, Dialog dialog,
			TextView confirmButton) {
		this.scoreView = scoreView;
		this.dialog = dialog;
		this.confirmButton = confirmButton;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (v == confirmButton) {
			// Position i means i + 1 strokes, while push rods and penalties use the index directly
			// because their choices start at 0.
			scoreView.clubCnt = scoreView.parIndex + 1;
			scoreView.pushRodCnt = scoreView.tuiganIndex;
			scoreView.penaltyCnt = scoreView.penaltyIndex;
			// An index outside 0 to 2 leaves dogLegType at its previous value.
			switch (scoreView.roadIndex) {
			case 0:
				scoreView.dogLegType = 1;
				break;
			case 1:
				scoreView.dogLegType = 0;
				break;
			case 2:
				scoreView.dogLegType = 2;
				break;

			}
			scoreView.scoreHole();
		}
	}
}
