/*
 * Loads a group's blocked users in the background. It fetches them from the chat SDK for the
 * activity's groupId, sorts them in natural order and builds a BlacklistAdapter. It then posts
 * BlacklistAdapterRunnable to attach that adapter on the UI thread.
 */
package com.aldador.golf.easemob.ui.activity;

import com.easemob.chat.EMGroupManager;

import java.util.Collections;
import java.util.List;

class LoadBlacklistRunnable implements Runnable {
    final GroupBlacklistActivity activity;

    private final String errorMessage;

    LoadBlacklistRunnable(GroupBlacklistActivity groupBlacklistActivity, String errorMessage) {
        this.activity = groupBlacklistActivity;
        this.errorMessage = errorMessage;
    }

    public void run() {
        try {
            List blockedUsers = EMGroupManager.getInstance().getBlockedUsers(this.activity.groupId);
            // If the SDK returns null, nothing is posted and the progress bar stays visible.
            if (blockedUsers != null) {
                Collections.sort(blockedUsers);
                // The adapter field is assigned here but only attached to the view later, by
                // BlacklistAdapterRunnable.
                this.activity.adapter = new BlacklistAdapter(this.activity, this.activity, 1, blockedUsers);
                this.activity.runOnUiThread(new BlacklistAdapterRunnable(this));
            }
        } catch (com.easemob.exceptions.EaseMobException e) {
            this.activity.runOnUiThread(new LoadBlacklistFailureRunnable(this, this.errorMessage));
        }
    }
}
