/*
 * Callback that receives a view's new horizontal scroll offset.
 */
package com.aldador.golf.ui.views;

/**
 * 横向滚动回调
 *
 */
public interface ScrollListener {
	 void onScroll(int scrollX);
}
