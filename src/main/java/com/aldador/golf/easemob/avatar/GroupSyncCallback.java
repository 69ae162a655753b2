/*
 * Reports the outcome of the group fetch to AppInstance. On success it starts event delivery only
 * if contacts are already synced, mirroring FriendListCallback, so the later of the two triggers
 * it.
 */
package com.aldador.golf.easemob.avatar;

import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.easemob.EMCallBack;

class GroupSyncCallback implements EMCallBack {
    final ContactManager contactManager;

    GroupSyncCallback(ContactManager contactManager) {
        this.contactManager = contactManager;
    }

    @Override
    public void onSuccess() {
        AppInstance.getInstance().noitifyGroupSyncListeners(true);
        if (AppInstance.getInstance().isContactsSyncedWithServer()) {
            AppInstance.getInstance().notifyForRecevingEvents();
        }
    }

    @Override
    public void onError(int code, String message) {
        AppInstance.getInstance().noitifyGroupSyncListeners(false);
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
