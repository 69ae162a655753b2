/*
 * Runs after a contact sync. It reloads the SDK's blacklisted usernames into the activity's
 * blackList field, then calls refresh().
 */
package com.aldador.golf.easemob.ui.activity;

import com.easemob.chat.EMContactManager;

class BlacklistRefreshRunnable implements Runnable {
    final ContactSyncListener parent;

    BlacklistRefreshRunnable(ContactSyncListener listener) {
        this.parent = listener;
    }

    public void run() {
        this.parent.activity.blackList = EMContactManager.getInstance().getBlackListUsernames();
        this.parent.activity.refresh();
    }
}
