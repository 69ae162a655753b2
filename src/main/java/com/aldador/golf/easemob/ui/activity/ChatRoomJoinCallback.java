/*
 * Receives the result of joining a chat room and posts the UI work for both outcomes through
 * runOnUiThread. Failure dismisses the progress dialog and closes the chat screen. Success hands
 * over to the task that titles the room and loads its messages.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatRoom;
import com.easemob.util.EMLog;

class ChatRoomJoinCallback implements EMValueCallBack<EMChatRoom> {

	ChatRoomJoinCallback(ChatActivity chatactivity,
			ProgressDialog progressdialog) {
		chatActivity = chatactivity;
		progressDialog = progressdialog;
	}

	@Override
	public void onError(int i, String s) {
		EMLog.d("golf", (new StringBuilder("join room failure : ")).append(i)
				.toString());
		chatActivity.runOnUiThread(new ChatRoomJoinFailureTask(this,
				progressDialog));
		chatActivity.finish();
	}

	@Override
	public void onSuccess(EMChatRoom emchatroom) {
		chatActivity.runOnUiThread(new ChatRoomJoinSuccessTask(this,
				progressDialog));
	}

	final ChatActivity chatActivity;
	private final ProgressDialog progressDialog;
}
