/*
 * Scroll listener tied to the chat activity; neither callback has a body, so scroll events are
 * received and ignored.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.AbsListView;

class ChatScrollListener implements android.widget.AbsListView.OnScrollListener {

	ChatScrollListener(ChatActivity chatactivity) {
		chatActivity = chatactivity;
	}

	@Override
	public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int scrollState) {
	}

	final ChatActivity chatActivity;
}
