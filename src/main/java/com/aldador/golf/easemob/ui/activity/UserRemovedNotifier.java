/*
 * Runs on the UI thread after the user is removed from a group. If that group is the one open in
 * this chat screen, it shows the you_are_group string as a long toast and closes the screen.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

class UserRemovedNotifier implements Runnable {

	UserRemovedNotifier(GroupChangeListener groupchangelistener, String removedGroupId)
    {
        groupChangeListener = groupchangelistener;
        groupId = removedGroupId;
        message = groupChangeListener.chatActivity.getResources().getString(R.string.you_are_group);
    }

	@Override
	public void run() {
		if (groupChangeListener.chatActivity.chatId.equals(groupId)) {
			Toast.makeText(groupChangeListener.chatActivity, message, Toast.LENGTH_LONG)
					.show();
			groupChangeListener.chatActivity.finish();
		}
	}

	final GroupChangeListener groupChangeListener;
	private final String groupId;
	String message;
}
