/*
 * Moves the four pickers of the score input dialog: strokes, push rods, road and the fagan count.
 * One listener handles all eight arrows and works out the arrow by comparing identity with the
 * stored views. Each picker keeps its position as an index field on ScoreMarkView, clamped to the
 * bounds of its array. The text shows the array entry at the new index. ScoreConfirmListener later
 * reads these indices, not the texts.
 */
package com.aldador.golf.ui.views.handicap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Handles the up/down arrows of all pickers in the score input dialog.
 */
class PickerClickListener implements View.OnClickListener {
	/**
	 * The arrays and text views belong to the dialog that is open now. ScoreMarkView builds a new
	 * listener each time it opens the dialog.
	 */
	final ScoreMarkView scoreMark;
	private final ImageView scoreUpClick;
	private final String[] data1;
	private final TextView scorePointsText;
	private final TextView pushRodText;
	private final ImageView scoreDownClick;
	private final ImageView pushRodUp;
	private final int[] data2;
	private final ImageView pushRodDown;
	private final ImageView isRoadUp;
	private final String[] data3;
	private final TextView isRoadText;
	private final ImageView isRoadDown;
	private final ImageView faganUp;
	private final int[] data5;
	private final TextView faganText;
	private final ImageView faganDown;

	PickerClickListener(ScoreMarkView scoreMark, ImageView scoreUpClick,
			String[] data1, TextView scorePointsText, TextView pushRodText,
			ImageView scoreDownClick, ImageView pushRodUp, int[] data2,
			ImageView pushRodDown, ImageView isRoadUp, String[] data3,
			TextView isRoadText, ImageView isRoadDown, ImageView faganUp,
			int[] data5, TextView faganText, ImageView faganDown) {
		this.scoreMark = scoreMark;
		this.scoreUpClick = scoreUpClick;
		this.data1 = data1;
		this.scorePointsText = scorePointsText;
		this.pushRodText = pushRodText;
		this.scoreDownClick = scoreDownClick;
		this.pushRodUp = pushRodUp;
		this.data2 = data2;
		this.pushRodDown = pushRodDown;
		this.isRoadUp = isRoadUp;
		this.data3 = data3;
		this.isRoadText = isRoadText;
		this.isRoadDown = isRoadDown;
		this.faganUp = faganUp;
		this.data5 = data5;
		this.faganText = faganText;
		this.faganDown = faganDown;
	}

	public void onClick(View v) {
		// Each arrow first checks its bound, so an up tap at the last entry or a down tap at index
		// 0 changes nothing.
		if (v == scoreUpClick) {
			if (scoreMark.parIndex != data1.length - 1) {
				scorePointsText.setText(data1[scoreMark.parIndex + 1] + "");
				scoreMark.parIndex = scoreMark.parIndex + 1;
				if (scoreMark.parIndex == 0) {
					pushRodText.setText(0 + "");
					scoreMark.pushRodIndex = 0;
				}

			}
		} else if (v == scoreDownClick) {
			if (scoreMark.parIndex != 0) {
				scorePointsText.setText(data1[scoreMark.parIndex - 1] + "");
				scoreMark.parIndex = scoreMark.parIndex - 1;
				// Index 0 becomes parScore 1 on confirm, and at that score the push-rod picker is
				// forced back to 0.
				if (scoreMark.parIndex == 0) {
					pushRodText.setText(0 + "");
					scoreMark.pushRodIndex = 0;
				}

			}
		} else if (v == pushRodUp) {
			// pushRodIndex is stored as pushRodLevel without lookup. This matches the shown number
			// only because data2 is range(0, 10), where each value equals its index.
			if (scoreMark.pushRodIndex != data2.length - 1) {
				pushRodText.setText(data2[scoreMark.pushRodIndex + 1] + "");
				scoreMark.pushRodIndex = scoreMark.pushRodIndex + 1;
			}
		} else if (v == pushRodDown) {
			if (scoreMark.pushRodIndex != 0) {
				pushRodText.setText(data2[scoreMark.pushRodIndex - 1] + "");
				scoreMark.pushRodIndex = scoreMark.pushRodIndex - 1;
			}
		} else if (v == isRoadUp) {
			// Road index 0, 1 and 2 show left, middle and right. ScoreConfirmListener turns them
			// into road codes.
			if (scoreMark.roadIndex != data3.length - 1) {
				isRoadText.setText(data3[scoreMark.roadIndex + 1] + "");
				scoreMark.roadIndex = scoreMark.roadIndex + 1;
			}
		} else if (v == isRoadDown) {
			if (scoreMark.roadIndex != 0) {
				isRoadText.setText(data3[scoreMark.roadIndex - 1] + "");
				scoreMark.roadIndex = scoreMark.roadIndex - 1;
			}
		} else if (v == faganUp) {
			// data5 is range(0, 5), so hitIndex equals the shown number, and the confirm listener
			// copies it as hitLevel.
			if (scoreMark.hitIndex != data5.length - 1) {
				faganText.setText(data5[scoreMark.hitIndex + 1] + "");
				scoreMark.hitIndex = scoreMark.hitIndex + 1;
			}
		} else if (v == faganDown) {
			if (scoreMark.hitIndex != 0) {
				faganText.setText(data5[scoreMark.hitIndex - 1] + "");
				scoreMark.hitIndex = scoreMark.hitIndex - 1;
			}
		}
	}
}
