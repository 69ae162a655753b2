/*
 * Row click handler for an invite. It turns the contact's user_id into a string, maps it with
 * GolfUtils.getGolfIdViaHXId and asks the adapter to open that profile.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;

import com.aldador.golf.util.GolfUtils;
import common.net.api.model.Contact;

class ProfileClickListener implements View.OnClickListener {
    private final Contact friend;
    final InviteMessageAdapter adapter;

    ProfileClickListener(InviteMessageAdapter adapter, Contact friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        //跳转到我页面
        adapter.openProfile(GolfUtils.getGolfIdViaHXId(friend.user_id + ""));
    }
}
