/*
 * Clears all system messages in the store and on screen when the user confirms.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.DialogInterface;

import com.aldador.golf.easemob.applib.db.ChatMessageDao;

class ClearMessagesDialogListener implements DialogInterface.OnClickListener {

    final ActivitySystemMessage activity;

    ClearMessagesDialogListener(ActivitySystemMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The stored messages are deleted first, then the in-memory list is emptied.
        new ChatMessageDao(activity.self).deleteAllSystemMessage();
        activity.messages.removeAll(activity.messages);
        // Without this notification the list would keep showing the removed rows.
        activity.messageAdapter.notifyDataSetChanged();
    }
}
