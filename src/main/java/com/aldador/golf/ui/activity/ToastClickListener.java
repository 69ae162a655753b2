/*
 * Marks a tapped cell with a green round background and shows a short toast with the cell's text.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldador.golf.R;

class ToastClickListener implements View.OnClickListener {
	final ActivityScoring scoring;
	ToastClickListener(ActivityScoring scoring) {
		this.scoring = scoring;
	}
	public void onClick(View v) {
		v.setBackgroundResource(R.drawable.linearlayout_green_round_selector);
		// The cast requires the clicked view to be a TextView.
		Toast.makeText(scoring.self, "点击了:" + ((TextView) v).getText(),
				Toast.LENGTH_SHORT).show();
	}
}
