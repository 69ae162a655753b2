/*
 * Invite button handler for a ContactAdapter row. It sends the shared smsInviteText to the
 * contact's phone number through CommonUtils.sendSMS, using the adapter's activity as context.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;

import common.net.api.model.Friend;
import common.net.tool.CommonUtils;

class SmsClickListener implements View.OnClickListener {
    private final Friend contact;
    final ContactAdapter adapter;

    SmsClickListener(ContactAdapter adapter, Friend contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.sendSMS(adapter.activity,contact.phone,ContactAdapter.smsInviteText);
    }
}
