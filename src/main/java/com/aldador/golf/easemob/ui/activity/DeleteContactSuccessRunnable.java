/*
 * A UI-thread step after a successful contact deletion. It closes the progress dialog, removes the
 * deleted ChatUser from the contact adapter, then notifies the adapter so the list redraws.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;

import com.aldador.golf.easemob.applib.domain.ChatUser;

class DeleteContactSuccessRunnable implements Runnable {
    final DeleteContactRunnable parent;

    private final ProgressDialog progressDialog;
    private final ChatUser contact;

    DeleteContactSuccessRunnable(DeleteContactRunnable deleteContactRunnable, ProgressDialog progressDialog, ChatUser chatUser) {
        this.parent = deleteContactRunnable;
        this.progressDialog = progressDialog;
        this.contact = chatUser;
    }

    public void run() {
        this.progressDialog.dismiss();
        this.parent.activity.contactAdapter.remove(this.contact);
        this.parent.activity.contactAdapter.notifyDataSetChanged();
    }
}
