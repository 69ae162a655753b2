/*
 * Loads an older page of chat messages after a pull to refresh. It loads only when the list is
 * scrolled to the top, no load is running and more messages are expected; otherwise it toasts that
 * there are no more messages. Every path stops the refresh spinner.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.easemob.chat.EMMessage;

import java.util.List;

class LoadMoreMessagesTask implements Runnable {

	LoadMoreMessagesTask(LoadMoreRefreshListener loadmorerefreshlistener) {
		refreshListener = loadmorerefreshlistener;
	}

	@Override
	public void run() {
		if (refreshListener.chatActivity.messageListView
				.getFirstVisiblePosition() == 0
				&& !refreshListener.chatActivity.isLoading
				&& refreshListener.chatActivity.hasMoreMessages) {
			List<EMMessage> list;
			try {
				// chat type 1 is a single chat
				if (refreshListener.chatActivity.chatType == 1) {
					// Pages of 20 are read from the local database, counting back from the oldest
					// loaded message, which is adapter item 0.
					list = refreshListener.chatActivity.conversation
							.loadMoreMsgFromDB(
									refreshListener.chatActivity.messageAdapter
											.getItem(0).getMsgId(),
									20);
				} else {
					list = refreshListener.chatActivity.conversation
							.loadMoreGroupMsgFromDB(
									refreshListener.chatActivity.messageAdapter
											.getItem(0).getMsgId(),
									20);
				}
			} catch (Exception exception) {
				refreshListener.chatActivity.refreshLayout
						.setRefreshing(false);
				return;
			}
			if (list.size() > 0) {
				refreshListener.chatActivity.messageAdapter
						.notifyDataSetChanged();
				refreshListener.chatActivity.messageAdapter
						.refreshSeekTo(list.size() - 1);
				// A short page means the start was reached: 12 messages instead of 20 clears
				// hasMoreMessages, so later pulls only toast.
				if (list.size() != 20)
					refreshListener.chatActivity.hasMoreMessages = false;
			} else {
				refreshListener.chatActivity.hasMoreMessages = false;
			}
			refreshListener.chatActivity.isLoading = false;
		} else {
			Toast.makeText(refreshListener.chatActivity, "没有更多的消息了", Toast.LENGTH_SHORT)
					.show();
		}
		refreshListener.chatActivity.refreshLayout.setRefreshing(false);
	}

	final LoadMoreRefreshListener refreshListener;
}
