/*
 * Opens the web page of a tapped discovery activity and then reports the tap by the item's id.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.aldador.golf.ui.activity.mine.ActivityWeb;
import common.net.api.session.ActivityItem;

import java.util.ArrayList;

class DiscoveryItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDiscovery discovery;
	private final ArrayList items;

	DiscoveryItemClickListener(ActivityDiscovery discovery, ArrayList items) {
		this.discovery = discovery;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// items is a raw list, so each element is cast, and position indexes it directly, which
		// means it must follow the adapter's order.
		ActivityItem activityVo = (ActivityItem)items.get(position);
		// ActivityWeb's static title and url are set before navigateTo, so they hold this item's
		// values when that screen starts.
		ActivityWeb.title = "活动详情";
		ActivityWeb.url = activityVo.html_url;
		discovery.navigateTo(ActivityWeb.class);
		// 发送活动点击统计
		discovery.hitActivity(activityVo.id);
	}
}
