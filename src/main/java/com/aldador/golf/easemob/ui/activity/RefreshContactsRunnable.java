/*
 * Reloads the activity's contacts and then notifies the adapter, in that order, so the list
 * redraws from the reloaded data.
 */
package com.aldador.golf.easemob.ui.activity;

class RefreshContactsRunnable implements Runnable {
    final ContactlistActivity activity;

    RefreshContactsRunnable(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public void run() {
        this.activity.loadContacts();
        this.activity.contactAdapter.notifyDataSetChanged();
    }
}
