/*
 * A UI-thread step after a failed contact deletion. It dismisses the progress dialog and shows a
 * long toast: the prefix text followed by the exception's message.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class DeleteContactFailureRunnable implements Runnable {
    final DeleteContactRunnable parent;

    private final ProgressDialog progressDialog;
    /**
     * Holds the text DeleteContactRunnable passes as its username argument; it becomes the toast's
     * prefix.
     */
    private final String username;
    private final Exception error;

    DeleteContactFailureRunnable(DeleteContactRunnable deleteContactRunnable, ProgressDialog progressDialog, String message, Exception exception) {
        this.parent = deleteContactRunnable;
        this.progressDialog = progressDialog;
        this.username = message;
        this.error = exception;
    }

    public void run() {
        this.progressDialog.dismiss();
        // If getMessage returns null, string concatenation prints the word null after the prefix.
        Toast.makeText(this.parent.activity.getActivity(), this.username + this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
