/*
 * Fetches the chat's group from the server, stores it on the activity and in the local group
 * store, then posts the title update to the UI thread; a server error is only printed.
 */
package com.aldador.golf.easemob.ui.activity;

import com.easemob.chat.EMGroupManager;

class GroupFetchTask implements Runnable {

	GroupFetchTask(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void run() {
		try {
			chatActivity.group = EMGroupManager.getInstance().getGroupFromServer(chatActivity.chatId);
			EMGroupManager.getInstance().createOrUpdateLocalGroup(chatActivity.group);
			chatActivity.runOnUiThread(new GroupTitleUpdater(this));
		} catch (com.easemob.exceptions.EaseMobException exception) {
			exception.printStackTrace();
		}
	}

	final ChatActivity chatActivity;
}
