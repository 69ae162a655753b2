/*
 * Opens the contact picker from PlayerAdapter's add cell. It passes the current players as already
 * picked and superPlayers as the pool that can be chosen from.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.aldador.golf.easemob.ui.activity.LocalContactsPickActivity;

class PickContactsListener implements View.OnClickListener {
    final PlayerAdapter adapter;

    PickContactsListener(PlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity.self, LocalContactsPickActivity.class);
        intent.putExtra("picked_contacts", adapter.activity.players);
        intent.putExtra("allCanChoosedMembers", adapter.activity.superPlayers);
        intent.putExtra("KEY_exceptMe", true);
        // The result comes back to the activity's onActivityResult under request code 100, which
        // that handler has to match.
        adapter.activity.startActivityForResult(intent, 100);

    }
}
