/*
 * Runs on the UI thread after a group fetch. It sets the screen title, then creates a group change
 * listener, keeps it on the activity and registers it, so destroy and removal events reach this
 * screen.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMGroupManager;

class GroupTitleUpdater implements Runnable {

	GroupTitleUpdater(GroupFetchTask groupfetchtask) {
		groupFetchTask = groupfetchtask;
	}

	@Override
	public void run() {
		if (groupFetchTask.chatActivity.group != null) {
			// Game group chats and a missing group both show the fixed "group chat" title; other
			// groups show their own name.
			if (GolfUtils.isGameGroupChat(groupFetchTask.chatActivity.group)) {
				((TextView)groupFetchTask.chatActivity.findViewById(R.id.name))
						.setText("群聊");
			} else {
				((TextView)groupFetchTask.chatActivity.findViewById(R.id.name))
						.setText(groupFetchTask.chatActivity.group.getGroupName());
			}
		} else {
			((TextView)groupFetchTask.chatActivity.findViewById(R.id.name))
			.setText("群聊");
		}
		groupFetchTask.chatActivity.groupChangeListener = new GroupChangeListener(
				groupFetchTask.chatActivity);
		EMGroupManager.getInstance().addGroupChangeListener(
				groupFetchTask.chatActivity.groupChangeListener);
	}

	final GroupFetchTask groupFetchTask;
}
