/*
 * Reacts to chat room events for the open chat screen: the screen closes when its room is
 * destroyed or when the signed-in user is kicked from it. Member join and exit events are ignored.
 */
package com.aldador.golf.easemob.ui.activity;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

class ChatRoomChangeListener implements EMChatRoomChangeListener {

	ChatRoomChangeListener(ChatActivity chatactivity) {
		chatActivity = chatactivity;
	}

	@Override
	public void onChatRoomDestroyed(String roomId, String roomName) {
		if (roomId.equals(chatActivity.chatId)) {
			chatActivity.finish();
		}
	}

	@Override
	public void onMemberExited(String roomId, String roomName, String participant) {
	}

	@Override
	public void onMemberJoined(String roomId, String participant) {
	}

	@Override
	public void onMemberKicked(String roomId, String roomName, String participant) {
		// Both checks must pass: the event concerns this screen's room, and the kicked participant
		// is the signed-in user.
		if (roomId.equals(chatActivity.chatId))
			if (com.easemob.chat.EMChatManager.getInstance()
					.getCurrentUser().equals(participant)) {
				// The room is left through the chat manager before the screen finishes.
				EMChatManager.getInstance().leaveChatRoom(
						chatActivity.chatId);
				chatActivity.finish();
			}
	}

	final ChatActivity chatActivity;
}
