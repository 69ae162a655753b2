/*
 * Runs after the give-in details reload and shows the give-in dialog unless the scorecard status
 * is open.
 */
package com.aldador.golf.ui.activity;

class RefreshHoleRunnable implements Runnable {
	final ScoringHandler handler;

	RefreshHoleRunnable(ScoringHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (!handler.activity.isStatusOpen()) {
			// 如果不是进行中
			handler.activity.showGiveInDialog();
		}
	}
}
