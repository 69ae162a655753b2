/*
 * Runs on the UI thread after a failed room join and dismisses the join progress dialog.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;

class ChatRoomJoinFailureTask implements Runnable {

	ChatRoomJoinFailureTask(ChatRoomJoinCallback chatroomjoincallback,
			ProgressDialog progressdialog) {
		joinCallback = chatroomjoincallback;
		progressDialog = progressdialog;
	}

	@Override
	public void run() {
		progressDialog.dismiss();
	}

	final ChatRoomJoinCallback joinCallback;
	private final ProgressDialog progressDialog;
}
