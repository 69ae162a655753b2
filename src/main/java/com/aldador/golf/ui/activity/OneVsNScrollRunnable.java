/*
 * Scrolls a SyncScrollView to a fixed horizontal offset when run, so the activity can post the
 * scroll to run later.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.ui.views.handicap.SyncScrollView;

class OneVsNScrollRunnable implements Runnable {
	final ActivityScoring1vsN activity;
	private final SyncScrollView scrollView;
	private final int scrollX;

	OneVsNScrollRunnable(ActivityScoring1vsN activity, SyncScrollView scrollView, int scrollX) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.scrollX = scrollX;
	}

	@Override
	public void run() {
		// The vertical offset is pinned at 0; only the horizontal position changes.
		scrollView.scrollTo(scrollX, 0);

	}
}
