/*
 * The UI-thread completion of a successful blacklist add. It closes the progress dialog, shows the
 * success message as a short toast and then calls the contact list activity's refresh().
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class AddToBlacklistSuccessRunnable implements Runnable {
    final AddToBlacklistRunnable parent;

    private final ProgressDialog progressDialog;
    private final String message;

    AddToBlacklistSuccessRunnable(AddToBlacklistRunnable addToBlacklistRunnable, ProgressDialog progressDialog, String message) {
        this.parent = addToBlacklistRunnable;
        this.progressDialog = progressDialog;
        this.message = message;
    }

    /**
     * Dismisses the dialog before the toast. The list is refreshed
     * only on this success path.
     */
    public void run() {
        this.progressDialog.dismiss();
        Toast.makeText(this.parent.activity.getActivity(), this.message, Toast.LENGTH_SHORT).show();
        this.parent.activity.refresh();
    }
}
