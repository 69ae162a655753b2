/*
 * A runnable that AddBuddyCallback posts when the reply is OK. It reads the send_successful string
 * through the callback's activity and shows it as a long toast.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

class AddBuddySuccessToast implements Runnable {
    final AddBuddyCallback parent;

    AddBuddySuccessToast(AddBuddyCallback addBuddyCallback) {
        this.parent = addBuddyCallback;
    }

    /**
     * Must run on the UI thread.
     */
    public void run() {
        Toast.makeText(
                this.parent.activity.getApplicationContext(),
                this.parent.activity.getResources().getString(R.string.send_successful),
                Toast.LENGTH_LONG).show();
    }
}
