/*
 * Pick callback used by ActivityVS: the chosen friend becomes the opponent, then loadOpponent is
 * called, so opponent is already set when that call runs.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.ui.activity.mine.adapter.ContactCallback;

import common.net.api.model.Friend;

class ContactPickListener implements ContactCallback {

    final ActivityVS activity;
    
    ContactPickListener(ActivityVS activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleContact(Friend contact) {
        activity.opponent = contact;
        activity.loadOpponent();
    }
}
