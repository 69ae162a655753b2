/*
 * ScrollView that reports its vertical offset to a ScrollListener. Every touch event reports the
 * current offset, and after ACTION_UP PagerScrollHandler keeps polling until the offset settles. A
 * GestureDetector built on PagerGestureListener filters interception.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PagerScrollView extends ScrollView {
	private GestureDetector gestureDetector;
	ScrollListener scrollListener;
	/**
	 * Created in a field initializer, so the Handler binds to the looper of the thread that
	 * constructs the view.
	 */
	Handler scrollHandler = new PagerScrollHandler(this);
	private int idleCount;
	int lastScrollY;

	public PagerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public PagerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerScrollView(Context arg0) {
		super(arg0);
		init();
	}

	private void init() {
		gestureDetector = new GestureDetector(getContext(), new PagerGestureListener(this));
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(ev);
		boolean isScroll = gestureDetector.onTouchEvent(ev);
		if (!isScroll)
			idleCount++;
		// After more than 10 intercepted events that the detector did not report as a scroll, the
		// count resets and init rebuilds the detector.
		if (idleCount > 10) {
			idleCount = 0;
			init();
		}
		// Intercepts only when ScrollView itself would and the detector also reported a scroll.
		return intercepted && isScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (scrollListener != null)
			scrollListener.onScroll(lastScrollY = getScrollY());

		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			scrollHandler.sendMessageDelayed(
					scrollHandler.obtainMessage(), 5);
			break;

		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
