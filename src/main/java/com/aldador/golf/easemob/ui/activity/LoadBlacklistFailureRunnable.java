/*
 * A UI-thread step that runs when loading a group's blocked users throws. It shows the prepared
 * error message as a long toast and hides the progress bar.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;
import android.widget.Toast;

class LoadBlacklistFailureRunnable implements Runnable {
    final LoadBlacklistRunnable parent;

    private final String message;

    LoadBlacklistFailureRunnable(LoadBlacklistRunnable loadBlacklistRunnable, String message) {
        this.parent = loadBlacklistRunnable;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.parent.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
        this.parent.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
