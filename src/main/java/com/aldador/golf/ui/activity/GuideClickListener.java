/*
 * Handles a tap on the last guide page: closes the guide when it was opened from the about screen,
 * otherwise posts GuideStartRunnable to move on to login.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
	GuideClickListener(GuidePagerAdapter adapter) {
		this .adapter = adapter;
	}

	final GuidePagerAdapter adapter;

	@Override
	public void onClick(View arg0) {
		if (adapter.guide.fromAbout) {
			adapter.guide.finish();
		} else {
			adapter.guide.handler.post(new GuideStartRunnable(this));
		}
	}

	
}
