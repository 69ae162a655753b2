/*
 * A Runnable that rebuilds the ActivityMine pager when it is run.
 */
package com.aldador.golf.ui.activity.mine;

class MineRefreshRunnable implements Runnable {

    final ActivityMine activity;

    MineRefreshRunnable(ActivityMine activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupPager();
    }
}
