package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

class AddBuddyFailureToast implements Runnable {
    final AddBuddyCallback parent;

    AddBuddyFailureToast(AddBuddyCallback addBuddyCallback) {
        this.parent = addBuddyCallback;
    }

    /**
     * Must run on the UI thread. It shows the failure string for Toast.LENGTH_LONG.
     */
    public void run() {
        Toast.makeText(
                this.parent.activity.getApplicationContext(),
                this.parent.activity.getResources().getString(
                        R.string.Request_add_buddy_failure), Toast.LENGTH_LONG)
                .show();
    }
}
