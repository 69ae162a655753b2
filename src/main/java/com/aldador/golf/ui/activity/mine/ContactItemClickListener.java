/*
 * Routes a tapped contact by its friend status, either to the pending pick callback or to a
 * contact load for that user.
 */
package com.aldador.golf.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import common.net.api.model.Friend;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityContactList activity;

    ContactItemClickListener(ActivityContactList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up by position in the static contactList, which
        // ContactListResponseHandler also hands to the adapter.
        Friend contact = ActivityContactList.contactList.get(position);
        if (contact.status == Friend.STATUS_FRIEND) {
            if (ActivityContactList.pickListener != null) {
                activity.finish();
                ActivityContactList.pickListener.handleContact(contact);
                // The callback is cleared after one use, so later taps on friends do nothing until
                // a new listener is set.
                ActivityContactList.pickListener = null;
            }
        } else if (contact.status == Friend.STATUS_NOT_FRIEND) {
            activity.loadContacts(contact.user_id);
        }
    }

}
