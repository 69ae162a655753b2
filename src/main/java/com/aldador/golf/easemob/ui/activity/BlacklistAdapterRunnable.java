/*
 * A UI-thread step queued by LoadBlacklistRunnable once the group's blocked users are sorted. It
 * shows them in the blacklist view, then hides the progress bar.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

class BlacklistAdapterRunnable implements Runnable {
    final LoadBlacklistRunnable parent;

    BlacklistAdapterRunnable(LoadBlacklistRunnable loadBlacklistRunnable) {
        this.parent = loadBlacklistRunnable;
    }

    public void run() {
        // Attaches the adapter built off the UI thread.
        this.parent.activity.blacklistView.setAdapter(this.parent.activity.adapter);
        this.parent.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
