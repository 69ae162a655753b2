/*
 * Listens for group changes that affect the open chat screen. It moves the destroy and
 * user-removed events onto the UI thread, where each is handled by its own notifier that checks
 * the group id.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.easemob.applib.listener.GroupChangeAdapter;

class GroupChangeListener extends GroupChangeAdapter {

	GroupChangeListener(ChatActivity chatactivity) {
		chatActivity = chatactivity;
	}

	@Override
	public void onGroupDestroy(String groupId, String groupName) {
		chatActivity.runOnUiThread(new GroupDestroyNotifier(this, groupId));
	}

	@Override
	public void onUserRemoved(String groupId, String groupName) {
		chatActivity.runOnUiThread(new UserRemovedNotifier(this, groupId));
	}

	final ChatActivity chatActivity;
}
