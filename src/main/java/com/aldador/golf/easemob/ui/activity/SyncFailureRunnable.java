/*
 * Final UI-thread step of a contact sync, handling both outcomes. On success it hides the progress
 * bar and refreshes the list. On failure it shows the get_failed_please_check text as a long toast
 * and hides the bar. It reaches the activity through two parents: SyncResultRunnable, then
 * ContactListSyncListener.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.aldador.golf.R;

class SyncFailureRunnable implements Runnable {
    final SyncResultRunnable parent;

    private final boolean success;

    SyncFailureRunnable(SyncResultRunnable syncResultRunnable, boolean success) {
        this.parent = syncResultRunnable;
        this.success = success;
    }

    public void run() {
        if (this.success) {
            this.parent.parent.activity.progressBar.setVisibility(View.GONE);
            this.parent.parent.activity.refresh();
        } else {
            String str = this.parent.parent.activity.getResources().getString(R.string.get_failed_please_check);
            Toast.makeText(this.parent.parent.activity.getActivity(), str, Toast.LENGTH_LONG).show();
            this.parent.parent.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
