/*
 * Follow-up task that, unless the scoring screen is finishing, calls showLetRodList to redraw that
 * list.
 */
package com.aldador.golf.ui.activity;

class ScoreRefreshTask implements Runnable {
    final ScoringMessageHandler handler;

    ScoreRefreshTask(ScoringMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinished())
            handler.activity.showLetRodList();
    }
}
