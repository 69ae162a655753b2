/*
 * On a pull to refresh, schedules the load-more task one second later on a Handler bound to the
 * current thread's looper.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class LoadMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	LoadMoreRefreshListener(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void onRefresh() {
		(new Handler()).postDelayed(new LoadMoreMessagesTask(this), 1000L);
	}

	final ChatActivity chatActivity;
}
