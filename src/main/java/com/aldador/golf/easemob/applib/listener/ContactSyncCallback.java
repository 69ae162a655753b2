package com.aldador.golf.easemob.applib.listener;

/**
 * Told when the friend list has been synced with the server.
 */
public interface ContactSyncCallback {
    void onSyncSucess(boolean success);
}
