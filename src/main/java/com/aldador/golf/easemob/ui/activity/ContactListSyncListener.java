/*
 * Contact-sync callback that logs the result and posts a SyncResultRunnable carrying the success
 * flag to the activity's UI thread.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.easemob.applib.listener.ContactSyncCallback;

class ContactListSyncListener implements ContactSyncCallback {
    final ContactlistActivity activity;

    ContactListSyncListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    @Override
    public void onSyncSucess(final boolean success) {
        com.easemob.util.EMLog.d("ContactlistFragment", "on contact list sync success:" + success);
        this.activity.runOnUiThread(new SyncResultRunnable(this, success));
    }
}
