/*
 * Launches the contacts picker from the player grid's add cell, passing the activity's players as
 * already picked and superPlayers as the choosable members.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;

class AddContactsClickListener implements View.OnClickListener {
	final PlayerGridAdapter adapter;

	AddContactsClickListener(PlayerGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, LocalContactsPickActivity.class);
		intent.putExtra("picked_contacts", adapter.activity.players);
		intent.putExtra("allCanChoosedMembers", adapter.activity.superPlayers);
		intent.putExtra("KEY_exceptMe", true);
		// The picker's result returns to the activity under request code 100.
		adapter.activity.startActivityForResult(intent, 100);
	}
}
