/*
 * Gesture callback that claims a scroll only when it is at least as vertical as horizontal.
 */
package com.aldador.golf.ui.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 成绩录入手势回调
 * 
 */
class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PagerScrollView pager;

	PagerGestureListener(PagerScrollView pagerScrollView) {
		pager = pagerScrollView;
	}

	/**
	 * Ties count as vertical: distances 5 and 5 return true, while dx 6, dy 5 returns false.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		/** 只处理上下拖动 **/
		return Math.abs(distanceY) >= Math.abs(distanceX);
	}
}
