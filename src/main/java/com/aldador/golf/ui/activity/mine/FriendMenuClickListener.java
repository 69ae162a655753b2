/*
 * Handles the popup menu on a friend's profile, with cancel, chat and delete entries.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.easemob.ui.activity.ContactlistActivity;

class FriendMenuClickListener implements View.OnClickListener {
    final ActivityMine activity;
    /**
     * The three menu views are compared by identity in onClick to tell which entry was tapped.
     */
    private final TextView cancelItem;

    private final TextView chatItem;
    private final TextView deleteItem;


    FriendMenuClickListener(ActivityMine activity, TextView cancelItem, TextView chatItem, TextView deleteItem) {
        this.activity = activity;
        this.cancelItem = cancelItem;
        this.chatItem = chatItem;
        this.deleteItem = deleteItem;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first for every entry, including cancel.
        activity.popupWindow.dismiss();
        if (v == cancelItem) {
            return;
        } else if (v == chatItem) {
            Intent intent = new Intent();
            intent.setClass(activity.self, ContactlistActivity.class);
            // Passes the profile that is open now to the contact list screen.
            intent.putExtra("UserProfile", activity.userProfile);
            activity.startActivity(intent);
        } else if (v == deleteItem) {
            // The deletion itself and its request are left to the activity.
            activity.deleteFriend();
        }

    }
}
