/*
 * Click handler shared by the four entries of the contact popup menu. It finds the clicked entry
 * by comparing view references with the stored TextViews and records an analytics event. It then
 * starts the matching screen: a contact list in chat mode, group creation, add contact or the QR
 * scanner. The popup is dismissed after every click, including a click on a view that matches none
 * of the entries.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.qrcode.activity.CaptureActivity;

import common.net.tool.analytics.AnalyticsHelper;

class ContactMenuClickListener implements View.OnClickListener {
    final ContactlistActivity activity;

    private final TextView chatItem;

    private final TextView groupItem;
    private final TextView friendItem;
    private final TextView scanItem;

    ContactMenuClickListener(ContactlistActivity activity, TextView chatItem, TextView groupItem, TextView friendItem,
                             TextView scanItem) {
        this.activity = activity;
        this.chatItem = chatItem;
        this.groupItem = groupItem;
        this.friendItem = friendItem;
        this.scanItem = scanItem;
    }

    @Override
    public void onClick(View v) {
        // This is a reference comparison, so the listener must be set on these exact TextView
        // instances.
        if (v == chatItem) {
            AnalyticsHelper.onEvent(activity.activity, "golfersSession_initiateChat");
            Intent intent = new Intent();
            intent.setClass(activity.activity, ContactlistActivity.class);
            // The flag tells the new ContactlistActivity that it was opened from the chat list.
            // Unlike the other entries, it is started without asking for a result.
            intent.putExtra("KEY_IS_FROM_CHAT_ALL_LIST", true);
            activity.startActivity(intent);
        } else if (v == groupItem) {
            AnalyticsHelper.onEvent(activity.activity, "golfersSession_initiateGroupChat");
            Intent intent_group = new Intent(activity.activity,
                    GroupPickContactsActivity.class).putExtra(
                    "isCreateGroup", true).putExtra("groupName",
                    "群聊天");
            // All three result-returning launches use request code 0, so the results cannot be
            // told apart by request code.
            activity.startActivityForResult(intent_group, 0);
        } else if (v == friendItem) {
            AnalyticsHelper.onEvent(activity.activity, "golfersSession_addFriend");
            activity.openActivityForResult(AddContactActivity.class, 0);

        } else if (v == scanItem) {
            AnalyticsHelper.onEvent(activity.activity, "golfersSession_theSweep");
            Intent intent_scan = new Intent(activity.activity,
                    CaptureActivity.class);
            activity.startActivityForResult(intent_scan, 0);
        }
        activity.popupWindow.dismiss();
    }
}
