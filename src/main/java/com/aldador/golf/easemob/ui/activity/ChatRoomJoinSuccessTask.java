/*
 * Finishes a successful room join on the UI thread. It dismisses the progress dialog, stores the
 * joined room on the chat activity and shows the room's name as the title. It then sets the room
 * up and loads its messages.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.aldador.golf.R;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

class ChatRoomJoinSuccessTask implements Runnable {

	ChatRoomJoinSuccessTask(ChatRoomJoinCallback chatroomjoincallback,
			ProgressDialog progressdialog) {
		joinCallback = chatroomjoincallback;
		progressDialog = progressdialog;
	}

	@Override
	public void run() {
		progressDialog.dismiss();
		joinCallback.chatActivity.chatRoom = EMChatManager.getInstance()
				.getChatRoom(joinCallback.chatActivity.chatId);
		// The room lookup can return null; the title then falls back to the raw chat id, and the
		// log line does the same.
		if (joinCallback.chatActivity.chatRoom != null) {
			((TextView)joinCallback.chatActivity.findViewById(R.id.name))
					.setText(joinCallback.chatActivity.chatRoom.getName());
		} else {
			((TextView)joinCallback.chatActivity.findViewById(R.id.name))
					.setText(joinCallback.chatActivity.chatId);
		}
		EMLog.d("golf", (new StringBuilder("join room success : "))
				.append(joinCallback.chatActivity.chatRoom != null
						? joinCallback.chatActivity.chatRoom.getName()
						: joinCallback.chatActivity.chatId).toString());
		// Setup and message loading come last, after chatRoom has been assigned.
		joinCallback.chatActivity.setupChatRoom();
		joinCallback.chatActivity.loadMessages();
	}

	final ChatRoomJoinCallback joinCallback;
	private final ProgressDialog progressDialog;
}
