/*
 * Delayed menu action that reaches the scoring screen through the menu listener and opens
 * statistics.
 */
package com.aldador.golf.ui.activity;

class ViewScorecardTask implements Runnable {
    final ScoringMenuListener task;

    ViewScorecardTask(ScoringMenuListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.openStatistics();
    }
}
