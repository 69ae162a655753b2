/*
 * Contact-sync callback that ignores the success flag and always posts BlacklistRefreshRunnable to
 * the UI thread.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.easemob.applib.listener.ContactSyncCallback;

class ContactSyncListener implements ContactSyncCallback {
    final ContactlistActivity activity;

    ContactSyncListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    @Override
    public void onSyncSucess(final boolean success) {
        this.activity.runOnUiThread(new BlacklistRefreshRunnable(this));
    }
}
