/*
 * After a touch ends, polls the PagerScrollView's vertical offset every 5 ms for as long as it
 * keeps changing, and reports each reading to the view's scroll listener.
 */
package com.aldador.golf.ui.views;

import android.os.Handler;
import android.os.Message;

class PagerScrollHandler extends Handler {

	final PagerScrollView scrollView;

	PagerScrollHandler(PagerScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {

		int scrollY = scrollView.getScrollY();

		// Once two readings match, no new message is posted. For example, readings of 100 then 120
		// reschedule and report 120; the next reading of 120 reports 120 again and stops.
		if (scrollView.lastScrollY != scrollY) {
			scrollView.lastScrollY = scrollY;

			scrollView.scrollHandler.sendMessageDelayed(
					scrollView.scrollHandler.obtainMessage(), 5);
		}
		if (scrollView.scrollListener != null)
			scrollView.scrollListener.onScroll(scrollY);
	}
}
