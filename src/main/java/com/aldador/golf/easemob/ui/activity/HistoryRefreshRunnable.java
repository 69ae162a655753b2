/*
 * Wraps the history screen's refresh call in a Runnable so it can be posted and run later.
 */
package com.aldador.golf.easemob.ui.activity;

class HistoryRefreshRunnable implements Runnable {

	HistoryRefreshRunnable(ChatAllHistoryActivity chatallhistoryactivity) {
		historyActivity = chatallhistoryactivity;
	}

	@Override
	public void run() {
		historyActivity.refresh();
	}

	final ChatAllHistoryActivity historyActivity;
}
