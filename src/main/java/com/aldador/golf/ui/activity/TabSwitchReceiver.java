/*
 * Broadcast receiver that switches the home screen's static tab host to the circle or service tab
 * named by the "open_which_tab" extra, adding that tab first if it is missing, then tells home
 * which index to select; empty or other values are ignored.
 */
package com.aldador.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class TabSwitchReceiver extends BroadcastReceiver {
	TabSwitchReceiver(TabActivityHome home) {
		this .home = home;
	}

	final TabActivityHome home;

	@Override
	public void onReceive(Context context, Intent intent) {

		String str = intent.getStringExtra("open_which_tab");
		if (!TextUtils.isEmpty(str)) {
			if (str.equals("circle")) {
				Intent in = new Intent(context, ActivityCircle.class);

				// Selecting first doubles as a lookup: an unknown tag leaves the current tab
				// unchanged, so a mismatch below means the tab has to be added.
				TabActivityHome.tabHost.setCurrentTabByTag("circle");
				if (!"circle".equals(TabActivityHome.tabHost.getCurrentTabTag())) {
					TabActivityHome.tabHost
							.addTab(TabActivityHome.tabHost
									.newTabSpec("circle")
									.setIndicator("circle")
									.setContent(
											in));
				}
				// Selected again because the first call had no effect when the tab was just added.
				TabActivityHome.tabHost.setCurrentTabByTag("circle");
				home.selectTab(1);
			} else if (str.equals("service")) {
				Intent in = new Intent(context, ActivityService.class);

				TabActivityHome.tabHost.setCurrentTabByTag("service");
				if (!"service".equals(TabActivityHome.tabHost.getCurrentTabTag())) {
					TabActivityHome.tabHost
							.addTab(TabActivityHome.tabHost
									.newTabSpec("service")
									.setIndicator("service")
									.setContent(
											in));
				}
				TabActivityHome.tabHost.setCurrentTabByTag("service");
				home.selectTab(2);
			}
		}
	}
}
