package com.aldador.golf.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import common.net.api.model.Friend;

/**
 * Hands the tapped friend to the static pickerAdapter, if one is set, and then always closes the
 * picker.
 */
class ContactPickClickListener implements AdapterView.OnItemClickListener {

    final FriendsListResponseHandler handler;

    ContactPickClickListener(FriendsListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (ActivityFriendsList.pickerAdapter != null) {
            Friend user = (Friend) handler.activity.adapter.getItem(position);
            ActivityFriendsList.pickerAdapter.handleContact(user);
        }
        handler.activity.finish();
    }
}
