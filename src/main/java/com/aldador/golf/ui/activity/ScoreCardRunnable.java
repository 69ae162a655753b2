/*
 * A task posted by the score menu that opens the statistics screen through the activity.
 */
package com.aldador.golf.ui.activity;

class ScoreCardRunnable implements Runnable {
	final ScoreMenuClickListener menuHandler;

	ScoreCardRunnable(ScoreMenuClickListener menuHandler) {
		this.menuHandler = menuHandler;
	}

	public void run() {
		menuHandler.activity.openStatistics();
	}
}
