/*
 * Leaves delete mode when the score list is touched. A press while the grid is in delete mode
 * clears the mode, redraws the grid and consumes the touch.
 */
package com.aldador.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoreListTouchListener implements View.OnTouchListener {
	final ActivityScoring1vsN activity;

	ScoreListTouchListener(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (activity.gridAdapter.deleteMode) {
				activity.gridAdapter.deleteMode = false;
				activity.gridAdapter.notifyDataSetChanged();
				result = true;
			}
			break;

		default:
			break;
		}

		// Outside delete mode it returns false, so the list handles the touch as usual.
		return result;
	}
}
