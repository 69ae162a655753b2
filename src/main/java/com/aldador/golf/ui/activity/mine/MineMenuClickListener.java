/*
 * Handles the popup menu on the own profile screen. The message and settings entries open their
 * screens, and the contact entry opens the contact list with flags for this screen.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.easemob.ui.activity.ContactlistActivity;

class MineMenuClickListener implements View.OnClickListener {

    final ActivityMine activity;
    private final TextView messageItem;
    private final TextView contactItem;
    private final TextView settingItem;

    MineMenuClickListener(ActivityMine activity, TextView messageItem, TextView contactItem, TextView settingItem) {
        this.activity = activity;
        this.messageItem = messageItem;
        this.contactItem = contactItem;
        this.settingItem = settingItem;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed for any tap, whichever entry it was.
        activity.popupWindow.dismiss();
        if (v == messageItem) {
            // Opens the system message list.
            activity.navigateTo(ActivitySystemMessage.class);
        } else if (v == contactItem) {
            Intent intent = new Intent();
            intent.setClass(activity.self, ContactlistActivity.class);
            intent.putExtra("KEY_IS_FROM_MINE", true); //标志是个人中心过来的
            // Tells the contact list to show groups as well as contacts.
            intent.putExtra("isShowGroup", true);
            activity.startActivity(intent);
        } else if(v == settingItem) {
            // A view matching none of the three entries just closes the popup.
            activity.navigateTo(ActivitySetting.class);
        }
    }
}
