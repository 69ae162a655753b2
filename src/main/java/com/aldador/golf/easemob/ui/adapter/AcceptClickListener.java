/*
 * Click handler for an invite row's action button. It passes the row's contact and button to
 * InviteMessageAdapter.acceptFriend, which shows the loading indicator and posts the verify
 * request.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;

import common.net.api.model.Contact;

class AcceptClickListener implements View.OnClickListener {
    private final InviteViewHolder holder;
    private final Contact friend;
    final InviteMessageAdapter adapter;

    AcceptClickListener(InviteMessageAdapter adapter, InviteViewHolder holder, Contact friend) {
        this.adapter = adapter;
        this.holder = holder;
        this.friend = friend;
    }


    @Override
    public void onClick(View v) {
        adapter.acceptFriend(holder.actionButton, friend);
    }
}
