/*
 * A relay that reposts the sync result as a SyncFailureRunnable through runOnUiThread. If it is
 * already on the UI thread, that runnable runs at once.
 */
package com.aldador.golf.easemob.ui.activity;

class SyncResultRunnable implements Runnable {
    final ContactListSyncListener parent;

    private final boolean success;

    SyncResultRunnable(ContactListSyncListener listener, boolean success) {
        this.parent = listener;
        this.success = success;
    }

    public void run() {
        this.parent.activity.runOnUiThread(new SyncFailureRunnable(this, this.success));
    }
}
