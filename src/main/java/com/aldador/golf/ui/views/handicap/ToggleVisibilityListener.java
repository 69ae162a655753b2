/*
 * Expands or collapses the win/loss member rows when the arrow is clicked, and swaps the arrow
 * image to match.
 */
package com.aldador.golf.ui.views.handicap;

import android.view.View;
import android.widget.LinearLayout;

import com.aldador.golf.R;

class ToggleVisibilityListener implements View.OnClickListener {
	final ScoringGroupView group;
	private final View arrow;
	private final LinearLayout content;

	ToggleVisibilityListener(ScoringGroupView group, LinearLayout content,
			View arrow) {
		this.group = group;
		this.content = content;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		if (content.getVisibility() == View.VISIBLE) {
			// GONE removes the rows from layout entirely. The arrow then points down to show the
			// section can be expanded.
			content.setVisibility(View.GONE);
			arrow.setBackgroundResource(R.drawable.service_arrow_down);
		} else {
			content.setVisibility(View.VISIBLE);
			arrow.setBackgroundResource(R.drawable.service_arrow_up);
		}
	}
}
