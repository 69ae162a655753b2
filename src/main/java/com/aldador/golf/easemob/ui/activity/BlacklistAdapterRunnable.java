package com.aldador.golf.easemob.ui.activity;

class BlacklistAdapterRunnable implements Runnable {
    final LoadBlacklistRunnable parent;

    BlacklistAdapterRunnable(LoadBlacklistRunnable loadBlacklistRunnable) {
        this.parent = loadBlacklistRunnable;
    }

    public void run() {
        // Attaches the adapter built off the UI thread. 4 is View.INVISIBLE.
        this.parent.activity.blacklistView.setAdapter(this.parent.activity.adapter);
        this.parent.activity.progressBar.setVisibility(4);
    }
}
