/*
 * A horizontal scroll view that keeps the table's strips in step through the hosting
 * ActivityScoring1vsN. The last strip the user touched becomes the activity's mainScrollView. Only
 * that strip reports its scroll changes to the activity, so the activity can follow it. Every
 * constructor casts its context to ActivityScoring1vsN and throws ClassCastException for any other
 * context.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.aldador.golf.ui.activity.ActivityScoring1vsN;

/**
 * 隐式的同步滚动
 * 
 */
public class SyncScrollView extends HorizontalScrollView {

	ActivityScoring1vsN activity;

	public SyncScrollView(Context context) {
		super(context);
		activity = (ActivityScoring1vsN) context;
	}

	public SyncScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (ActivityScoring1vsN) context;
	}

	public SyncScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (ActivityScoring1vsN) context;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Only the strip the user last touched forwards its scroll. Other strips, moved from
		// outside, just take the base behaviour, which keeps their moves from being reported back
		// in a loop.
		if (activity.mainScrollView == this) {
			activity.onScrollChanged(l, t, oldl, oldt);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Claims the main role before handling the touch, so the scroll this touch causes is
		// already forwarded.
		activity.mainScrollView = this;
		return super.onTouchEvent(ev);
	}

}
