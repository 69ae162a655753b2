/*
 * Scrolls the given sync scroll view to a stored horizontal offset, with vertical offset 0, each
 * time it is run.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.ui.views.ScoringSyncScrollView;

class ScrollRunnable implements Runnable {
	final ActivityScoring scoring;
	private final ScoringSyncScrollView view;
	private final int scrollX;
	ScrollRunnable(ActivityScoring scoring, ScoringSyncScrollView view, int scrollX) {
		this.scoring = scoring;
		this.view = view;
		this.scrollX = scrollX;
	}

	public void run() {
		view.scrollTo(scrollX, 0);
	}
}
