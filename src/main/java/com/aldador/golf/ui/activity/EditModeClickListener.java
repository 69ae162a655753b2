/*
 * Turns on the adapter's edit mode and redraws the grid, showing member delete badges and hiding
 * both action cells.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

class EditModeClickListener implements View.OnClickListener {
	final PlayerAvatarAdapter adapter;

	EditModeClickListener(PlayerAvatarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.editMode = true;
		adapter.notifyDataSetChanged();
	}
}
