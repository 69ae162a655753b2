/*
 * Opens the contact picker from the add cell, passing the current members as picked_contacts and
 * setting KEY_exceptMe to true.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;

class PickContactsClickListener implements View.OnClickListener {
	final ScoreSettingPlayerAdapter adapter;
	PickContactsClickListener(ScoreSettingPlayerAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// The picker's result comes back to adapter.activity under request code 100.
		adapter.activity.startActivityForResult(
				new Intent(adapter.activity.self,
						LocalContactsPickActivity.class).putExtra(
						"picked_contacts", adapter.activity.members).putExtra("KEY_exceptMe", true),
				100);
	}
}
