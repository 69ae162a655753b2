/*
 * Routes taps on the contact list. The two pseudo-entries item_new_friends and item_groups open
 * the new-friends and groups screens. Any other row opens a chat with that user.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldador.golf.component.MyApplication;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactlistActivity activity;

    ContactItemClickListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
        String username = this.activity.contactAdapter.getItem(position).getUsername();
        Intent intent;
        if ("item_new_friends".equals(username)) {
            // Resets the unread count on the new-friends entry before opening its screen. The
            // contact map must hold an item_new_friends entry, because get would otherwise return
            // null.
            MyApplication.getInstance().getContactList().get("item_new_friends").setUnreadMsgCount(0);
            this.activity.startActivity(new Intent(this.activity.getActivity(), NewFriendsMsgActivity.class));
        } else if ("item_groups".equals(username)) {
            this.activity.startActivity(new Intent(this.activity.getActivity(), GroupsActivity.class));
        } else {
            intent = new Intent();
            intent.setClass(this.activity.getActivity(), ChatActivity.class);
            intent.putExtra("userId", this.activity.contactAdapter.getItem(position).getUsername());
            // UserProfile is forwarded only when the activity has one; otherwise the extra is left
            // out.
            if (this.activity.userProfile != null) {
                intent.putExtra("UserProfile", this.activity.userProfile);
            }
            this.activity.startActivity(intent);
            // The list activity is finished after the chat starts. The two pseudo-entry branches
            // leave it open.
            this.activity.finish();
        }
    }
}
