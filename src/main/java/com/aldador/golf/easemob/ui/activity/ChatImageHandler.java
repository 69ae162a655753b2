/*
 * Shows the microphone image picked by each message's what value, which indexes the chat
 * activity's image array and must lie within its bounds.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.Handler;
import android.os.Message;

class ChatImageHandler extends Handler {

	ChatImageHandler(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		chatActivity.micImage.setImageDrawable(chatActivity.micImages[message.what]);
	}
	final ChatActivity chatActivity;
}
