/*
 * One click handler for the eight up and down buttons of the score dialog's four pickers: strokes,
 * push rods, fairway direction and penalties. Each button moves its picker's index field on the
 * view by one and shows the label at the new position, and does nothing at either end. The indexes
 * live on HoleScoreMarkView, where showScoreDialog sets their starting values and
 * ScoreConfirmListener reads them, so all three must agree on each array's order.
 */
package com.aldador.golf.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ScorePickerListener implements View.OnClickListener {
	private final ImageView parUpButton;
	private final String[] parLabels;
	private final TextView parText;
	/**
	 * Receives the push-rod text view from showScoreDialog, so the stroke picker can reset it.
	 */
	private final TextView parValueText;
	private final ImageView parDownButton;
	private final ImageView valueUpButton;
	/**
	 * Push-rod values 0 to 10 from showScoreDialog, moved by the value buttons.
	 */
	private final int[] valueChoices;
	private final ImageView valueDownButton;
	private final ImageView roadUpButton;
	private final String[] roadLabels;
	private final TextView roadText;
	private final ImageView roadDownButton;
	private final ImageView penaltyUpButton;
	private final int[] penaltyChoices;
	private final TextView penaltyText;
	private final ImageView penaltyDownButton;
	final HoleScoreMarkView scoreView;

	ScorePickerListener(HoleScoreMarkView scoreView, ImageView parUpButton,
			String[] parLabels, TextView parText, TextView parValueText,
			ImageView parDownButton, ImageView valueUpButton,
			int[] valueChoices, ImageView valueDownButton,
			ImageView roadUpButton, String[] roadLabels, TextView roadText,
			ImageView roadDownButton, ImageView penaltyUpButton,
			int[] penaltyChoices, TextView penaltyText,
			ImageView penaltyDownButton) {
		this.scoreView = scoreView;
		this.parUpButton = parUpButton;
		this.parLabels = parLabels;
		this.parText = parText;
		this.parValueText = parValueText;
		this.parDownButton = parDownButton;
		this.valueUpButton = valueUpButton;
		this.valueChoices = valueChoices;
		this.valueDownButton = valueDownButton;
		this.roadUpButton = roadUpButton;
		this.roadLabels = roadLabels;
		this.roadText = roadText;
		this.roadDownButton = roadDownButton;
		this.penaltyUpButton = penaltyUpButton;
		this.penaltyChoices = penaltyChoices;
		this.penaltyText = penaltyText;
		this.penaltyDownButton = penaltyDownButton;
	}

	@Override
	public void onClick(View v) {
		if (v == parUpButton) {
			// This check keeps parIndex within the labels; at the top end a press does nothing.
			if (scoreView.parIndex != parLabels.length - 1) {
				parText.setText(parLabels[scoreView.parIndex + 1] + "");
				scoreView.parIndex++;
				if (scoreView.parIndex == 0) {
					parValueText.setText("0");
					scoreView.tuiganIndex = 0;
				}
			}
		} else if (v == parDownButton) {
			if (scoreView.parIndex != 0) {
				parText.setText(parLabels[scoreView.parIndex - 1] + "");
				scoreView.parIndex--;
				// Reaching the lowest stroke label, one stroke, forces the push-rod count back to
				// 0, though the push-rod buttons can still raise it afterwards.
				if (scoreView.parIndex == 0) {
					parValueText.setText("0");
					scoreView.tuiganIndex = 0;
				}
			}
		} else if (v == valueUpButton) {
			if (scoreView.tuiganIndex != valueChoices.length - 1) {
				parValueText.setText(valueChoices[scoreView.tuiganIndex + 1]
						+ "");
				scoreView.tuiganIndex++;
			}
		} else if (v == valueDownButton) {
			if (scoreView.tuiganIndex != 0) {
				parValueText.setText(valueChoices[scoreView.tuiganIndex - 1]
						+ "");
				scoreView.tuiganIndex--;
			}
		} else if (v == roadUpButton) {
			// Moves between the three direction labels; ScoreConfirmListener maps the final index
			// to dogLegType.
			if (scoreView.roadIndex != roadLabels.length - 1) {
				roadText.setText(roadLabels[scoreView.roadIndex + 1] + "");
				scoreView.roadIndex++;
			}
		} else if (v == roadDownButton) {
			if (scoreView.roadIndex != 0) {
				roadText.setText(roadLabels[scoreView.roadIndex - 1] + "");
				scoreView.roadIndex--;
			}
		} else if (v == penaltyUpButton) {
			// Penalty values run from 0 to 5, and, as with push rods, the value shown equals the
			// index.
			if (scoreView.penaltyIndex != penaltyChoices.length - 1) {
				penaltyText
						.setText(penaltyChoices[scoreView.penaltyIndex + 1]
								+ "");
				scoreView.penaltyIndex++;
			}
		} else if (v == penaltyDownButton) {
			if (scoreView.penaltyIndex != 0) {
				penaltyText
						.setText(penaltyChoices[scoreView.penaltyIndex - 1]
								+ "");
				scoreView.penaltyIndex--;
			}
		}
	}

}
