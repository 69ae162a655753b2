/*
 * Puts the player grid into delete mode and redraws it, so removable players show their delete
 * badge.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

class DeleteModeClickListener implements View.OnClickListener {
	final PlayerGridAdapter adapter;

	DeleteModeClickListener(PlayerGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteMode = true;
		adapter.notifyDataSetChanged();
	}
}
