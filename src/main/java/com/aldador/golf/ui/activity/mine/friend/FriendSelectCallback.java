/*
 * Receives the friend picked in ActivityFriendsList, stores it as the view's contact, and loads
 * that friend's analysis through showOtherPlayer.
 */
package com.aldador.golf.ui.activity.mine.friend;

import com.aldador.golf.ui.activity.mine.adapter.ContactCallback;
import common.net.api.model.Friend;

class FriendSelectCallback implements ContactCallback {

    final VersusView view;

    FriendSelectCallback(VersusView view){
        this.view=view;
    }

    @Override
    public void handleContact(Friend e) {
        view.contact = e;
        view.showOtherPlayer();
    }
}
