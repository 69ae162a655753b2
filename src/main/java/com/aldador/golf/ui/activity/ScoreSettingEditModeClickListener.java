/*
 * Switches the player grid into edit mode and redraws it, so member cells show delete badges and
 * the add and delete cells are hidden.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

class ScoreSettingEditModeClickListener implements View.OnClickListener {
	final ScoreSettingPlayerAdapter adapter;

	ScoreSettingEditModeClickListener(ScoreSettingPlayerAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.editMode = true;
		adapter.notifyDataSetChanged();
	}
}
