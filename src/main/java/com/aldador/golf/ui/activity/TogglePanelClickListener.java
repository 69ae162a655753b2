/*
 * Toggles a collapsible panel: a visible panel is hidden with its arrow pointing down, and any
 * other state shows the panel with the arrow up.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;

/**
 * 点击开关
 * 
 */
class TogglePanelClickListener implements View.OnClickListener {
	final ActivityScoring1vsN activity;
	private final LinearLayout panel;
	private final TextView arrowView;

	TogglePanelClickListener(ActivityScoring1vsN activity, LinearLayout panel, TextView arrowView) {
		this.activity = activity;
		this.panel = panel;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View v) {
		// A panel that is INVISIBLE also counts as hidden, so the next click shows it.
		if (panel.getVisibility() == View.VISIBLE) {
			panel.setVisibility(View.GONE);
			arrowView.setBackgroundResource(R.drawable.service_arrow_down);
		} else {
			panel.setVisibility(View.VISIBLE);
			arrowView.setBackgroundResource(R.drawable.service_arrow_up);
		}

		return;
	}
}
