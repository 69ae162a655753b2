/*
 * Tab host base that drops the window title, keeps the activity registered in ActivityStack from
 * creation to destruction, and applies a one-off pending transition on pause.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.os.Bundle;
import android.view.Window;

import common.net.tool.ActivityStack;
import common.net.tool.LayoutSize;

public class BaseTabActivity extends TabActivity {
	protected Activity self;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.add(this);
	}

	@Override
	protected void onPause() {
		// The two LayoutSize values are passed as the enter and exit animation arguments, then
		// cleared so they apply once; zero in either skips the transition.
		if (LayoutSize.width != 0 && LayoutSize.height != 0) {
			super.overridePendingTransition(LayoutSize.width,
					LayoutSize.height);
			LayoutSize.clear();
		}
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.remove(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
