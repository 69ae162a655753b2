/*
 * Handles taps in the ActivityVS popup menu. The popup is dismissed first, then the tapped view is
 * matched by identity against the three menu entries to open messages, contacts or settings.
 */
package com.aldador.golf.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

class MenuItemClickListener implements View.OnClickListener {

    final ActivityVS activity;
    private final TextView messageView, contactView, settingView;
    
    MenuItemClickListener(
            ActivityVS activity,
            TextView messageView, TextView contactView, TextView settingView
    ) {
        this.activity = activity;
        this.messageView = messageView;
        this.contactView = contactView;
        this.settingView = settingView;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopup.dismiss();
        // Views are compared with ==, so only these exact TextView instances match; any other view
        // just closes the popup.
        if (v == messageView) {
            activity.navigateTo(ActivitySystemMessage.class);
        } else if (v == contactView) {
            activity.navigateTo(ActivityContactList.class);
        } else if (v == settingView) {
            activity.navigateTo(ActivitySetting.class);
        }
    }

}
