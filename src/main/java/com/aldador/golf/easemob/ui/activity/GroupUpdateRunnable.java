/*
 * The same instance runs twice. First, on a worker thread, it calls EMGroupManager with
 * activity.user's username as the group id and records any error. Then it posts itself to the UI
 * thread, where it dismisses activity.progressDialog and updates the page. The looper check
 * decides which phase runs, so the runnable must first be started off the main thread.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.aldador.golf.R;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Exits (request code 1) or dissolves (2) the details page's group, renames it (5), or blocks (6) or
 * unblocks (7) its messages. Started on a worker thread, it then runs again on the UI thread to show
 * the outcome: done, or failure (the error when none is given).
 */
class GroupUpdateRunnable implements Runnable {
    final GroupDetailsCreateActivity activity;
    private final int requestCode;
    private final String name;
    private final String done;
    private final String failure;
    /**
     * Written in the worker phase and read in the UI phase; it stays null unless an
     * EaseMobException was thrown.
     */
    private String error;

    GroupUpdateRunnable(GroupDetailsCreateActivity activity, int requestCode, String name, String done, String failure) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.name = name;
        this.done = done;
        this.failure = failure;
    }

    @Override
    public void run() {
        // The details page's chat user name serves as the group id.
        String groupId = activity.user.getUsername();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                if (requestCode == 1) {
                    EMGroupManager.getInstance().exitFromGroup(groupId);
                } else if (requestCode == 2) {
                    EMGroupManager.getInstance().exitAndDeleteGroup(groupId);
                } else if (requestCode == 5) {
                    EMGroupManager.getInstance().changeGroupName(groupId, name);
                } else if (requestCode == 6) {
                    EMGroupManager.getInstance().blockGroupMessage(groupId);
                } else {
                    // Any code other than 1, 2, 5 or 6 unblocks, so 7 ends up here.
                    EMGroupManager.getInstance().unblockGroupMessage(groupId);
                }
            } catch (EaseMobException e) {
                // A given failure text takes precedence over the exception message.
                error = failure != null ? failure : e.getMessage();
            }
            // The return keeps the worker phase from running the UI code below.
            activity.runOnUiThread(this);
            return;
        }
        activity.progressDialog.dismiss();
        if (error != null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 5) {
            // A rename updates both this page and the title of the open chat.
            activity.groupNameView.setText(name);
            ((TextView) ChatActivity.activeChat.findViewById(R.id.name)).setText(name);
            Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
        } else if (requestCode > 5) {
            // Code 6 passes true and code 7 passes false.
            activity.showBlocked(requestCode == 6);
        } else {
            // Codes 1 and 2 close both the details page and the chat behind it.
            activity.finish();
            ChatActivity.activeChat.finish();
        }
    }
}
