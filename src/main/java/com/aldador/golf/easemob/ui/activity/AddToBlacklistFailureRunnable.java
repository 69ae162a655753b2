/*
 * A UI-thread step that runs when AddToBlacklistRunnable's blacklist call throws. It dismisses the
 * progress dialog and shows the prepared error message as a short toast.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class AddToBlacklistFailureRunnable implements Runnable {
    final AddToBlacklistRunnable parent;

    /**
     * This is the same dialog instance that was handed to AddToBlacklistRunnable.
     */
    private final ProgressDialog progressDialog;
    private final String message;

    AddToBlacklistFailureRunnable(AddToBlacklistRunnable addToBlacklistRunnable, ProgressDialog progressDialog, String message) {
        this.parent = addToBlacklistRunnable;
        this.progressDialog = progressDialog;
        this.message = message;
    }

    public void run() {
        this.progressDialog.dismiss();
        Toast.makeText(this.parent.activity.getActivity(), this.message, Toast.LENGTH_SHORT).show();
    }
}
