/*
 * Opens the contact picker from the avatar grid and passes the activity's players list as
 * picked_contacts. Request code 100 lets the activity recognise this picker's result.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;

class ContactsPickClickListener implements View.OnClickListener {
	ContactsPickClickListener(PlayerAvatarAdapter adapter2) {
		adapter = adapter2;
	}

	final PlayerAvatarAdapter adapter;

	@Override
	public void onClick(View v) {
		adapter.activity.startActivityForResult(
				new Intent(adapter.activity.self,
						LocalContactsPickActivity.class).putExtra(
						"picked_contacts", adapter.activity.players), 100);
	}	
}
