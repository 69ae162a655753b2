/*
 * Wraps the chat message adapter's refresh in a Runnable so it can be posted and run later.
 */
package com.aldador.golf.easemob.ui.activity;

class RefreshRunnable implements Runnable {

	RefreshRunnable(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void run() {
		chatActivity.messageAdapter.refresh();
	}

	final ChatActivity chatActivity;
}
