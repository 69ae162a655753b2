/*
 * Add button handler for a ContactAdapter row. It stores the row position in clickedPosition
 * before calling addFriend, so the position stays recorded on the adapter while the request runs.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;

import common.net.api.model.Friend;

class AddFriendClickListener implements View.OnClickListener {

    private final Friend contact;
    private final int position;
    final ContactAdapter adapter;

    AddFriendClickListener(ContactAdapter adapter, int position, Friend contact) {
        this.adapter = adapter;
        this.position = position;
        this.contact = contact;
    }


    @Override
    public void onClick(View v) {
        adapter.clickedPosition = position;
        adapter.addFriend(contact.user_id);

    }
}
