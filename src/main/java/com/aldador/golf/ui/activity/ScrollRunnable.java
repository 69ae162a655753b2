package com.aldador.golf.ui.activity;

import com.aldador.golf.ui.views.CHScrollView2;

class ScrollRunnable implements Runnable {
	final ActivityScoring scoring;
	private final CHScrollView2 view;
	private final int scrollX;
	ScrollRunnable(ActivityScoring scoring, CHScrollView2 view, int scrollX) {
		this.scoring = scoring;
		this.view = view;
		this.scrollX = scrollX;
	}

	public void run() {
		// Horizontal scroll only; the vertical offset is always reset to 0.
		view.scrollTo(scrollX, 0);
	}
}
