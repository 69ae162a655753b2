/*
 * Opens the tapped activity's detail page in ActivityWeb, then reports the tap to the owning
 * screen through hitActivity with the item's id.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.aldador.golf.ui.activity.mine.ActivityWeb;
import common.net.api.session.ActivityItem;

import java.util.ArrayList;

class HuoDongItemClickListener implements AdapterView.OnItemClickListener {
	HuoDongItemClickListener(ActivityHuoDong activity, ArrayList items) {
		this .activity = activity;
		this .items = items;
	}

	private final ArrayList items;
	final ActivityHuoDong activity;

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the row position and must index into items, the list the rows were built from.
		ActivityItem item = (ActivityItem) items.get(arg2);
		// ActivityWeb's static title and url are set before navigating so they are in place when
		// that screen starts.
		ActivityWeb.title = "活动详情";
		ActivityWeb.url = item.html_url;
		activity.navigateTo(ActivityWeb.class);
		activity.hitActivity(item.id);
	}
}
