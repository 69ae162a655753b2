/*
 * Runs on the UI thread after a group is destroyed. If that group is the one this chat screen
 * shows, it toasts the the_current_group string and closes the screen; otherwise it does nothing.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

class GroupDestroyNotifier implements Runnable {

	GroupDestroyNotifier(GroupChangeListener groupchangelistener, String destroyedGroupId)
    {
        groupChangeListener = groupchangelistener;
        groupId = destroyedGroupId;
        // The message is read from resources when the task is built, not when it runs.
        message = groupChangeListener.chatActivity.getResources().getString(R.string.the_current_group);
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
