/*
 * Switches PlayerAdapter into edit mode on click and redraws the grid, so member cells can show
 * delete badges.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

class EnterEditModeListener implements View.OnClickListener {
    final PlayerAdapter adapter;

    EnterEditModeListener(PlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.editMode = true;
        adapter.notifyDataSetChanged();

    }
}
