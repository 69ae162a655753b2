/*
 * UI-thread helper for the group blacklist screen that shows a given message as a short toast,
 * using the application context.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final GroupBlacklistActivity activity;

    private final String message;

    ShowToastRunnable(GroupBlacklistActivity groupBlacklistActivity, String message) {
        this.activity = groupBlacklistActivity;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_SHORT).show();
    }
}
