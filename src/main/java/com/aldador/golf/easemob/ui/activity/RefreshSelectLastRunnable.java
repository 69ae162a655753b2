/*
 * Wraps the message adapter's refreshSelectLast call in a Runnable so it can be posted and run
 * later.
 */
package com.aldador.golf.easemob.ui.activity;

class RefreshSelectLastRunnable implements Runnable {

	RefreshSelectLastRunnable(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void run() {
		chatActivity.messageAdapter.refreshSelectLast();
	}

	final ChatActivity chatActivity;
}
