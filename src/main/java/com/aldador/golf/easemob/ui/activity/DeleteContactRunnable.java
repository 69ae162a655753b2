/*
 * Deletes one contact in the background. It removes the contact on the chat server through the
 * SDK, then from the local contact table and the in-memory contact map, and finally posts a
 * success or failure step to the UI thread. Every exception is caught, so a failure after the
 * server call leaves the later local steps undone and still shows the failure toast.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.db.ContactDao;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.easemob.chat.EMContactManager;

class DeleteContactRunnable implements Runnable {
    final ContactlistActivity activity;

    private final ChatUser contact;
    private final ProgressDialog progressDialog;
    private final String username;

    DeleteContactRunnable(ContactlistActivity contactlistActivity, ChatUser chatUser, ProgressDialog progressDialog, String username) {
        this.activity = contactlistActivity;
        this.contact = chatUser;
        this.progressDialog = progressDialog;
        this.username = username;
    }

    public void run() {
        try {
            EMContactManager.getInstance().deleteContact(this.contact.getUsername());

            new ContactDao(this.activity.getActivity()).deleteContact(this.contact.getUsername());
            MyApplication.getInstance().getContactList().remove(this.contact.getUsername());
            this.activity.runOnUiThread(new DeleteContactSuccessRunnable(this, this.progressDialog, this.contact));
        } catch (Exception e) {
            this.activity.runOnUiThread(new DeleteContactFailureRunnable(this, this.progressDialog, this.username, e));
        }
    }
}
