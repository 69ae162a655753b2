/*
 * Hides the keyboard when the history view is touched, and returns false so the view still
 * receives and handles the touch.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class HistoryTouchListener implements android.view.View.OnTouchListener {

	HistoryTouchListener(ChatAllHistoryActivity chatallhistoryactivity) {
		historyActivity = chatallhistoryactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		historyActivity.hideKeyboard();
		return false;
	}

	final ChatAllHistoryActivity historyActivity;
}
