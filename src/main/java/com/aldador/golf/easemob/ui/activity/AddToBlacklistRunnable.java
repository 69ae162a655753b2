/*
 * Background work that adds one user to the chat SDK's blacklist and hands the outcome back to the
 * UI thread. It keeps the progress dialog and both result messages so the success or failure
 * runnable can close the dialog and show the right text. Only EaseMobException is caught; any
 * other exception propagates out of run().
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;

class AddToBlacklistRunnable implements Runnable {
    final ContactlistActivity activity;

    private final String username;
    private final ProgressDialog progressDialog;
    private final String successMessage;
    private final String errorMessage;

    AddToBlacklistRunnable(ContactlistActivity contactlistActivity, String username, ProgressDialog progressDialog, String successMessage, String errorMessage) {
        this.activity = contactlistActivity;
        this.username = username;
        this.progressDialog = progressDialog;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }

    /**
     * Both outcomes go through runOnUiThread, so run() may be executed on a worker thread.
     */
    public void run() {
        try {
            EMContactManager.getInstance().addUserToBlackList(this.username, false);
            this.activity.runOnUiThread(new AddToBlacklistSuccessRunnable(this, this.progressDialog, this.successMessage));
        } catch (com.easemob.exceptions.EaseMobException e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new AddToBlacklistFailureRunnable(this, this.progressDialog, this.errorMessage));
        }
    }
}
