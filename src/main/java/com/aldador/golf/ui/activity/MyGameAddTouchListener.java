/*
 * Touch listener that leaves the adapter's edit mode on the first press anywhere it is attached.
 */
package com.aldador.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class MyGameAddTouchListener implements View.OnTouchListener {
	MyGameAddTouchListener(ActivityMyGameAdd activity) {
		this .activity = activity;
	}

	final ActivityMyGameAdd activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true consumes the press that ends edit mode; every other touch returns
			// false so normal handling continues.
			if (activity.adapter.editMode) {
				activity.adapter.editMode = false;
				activity.adapter.notifyDataSetChanged();
				return true;
			}
			break;

		default:
			break;
		}

		return false;
	}
}
