/*
 * Screen listing sports activities. onCreate binds views and calls getHotList, which shows a
 * loading indicator and sends a GET request. showActivities binds a response to the list, and
 * hitActivity posts a request for one activity id. The title bar's back button finishes the
 * screen.
 */
package com.aldador.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.DiscoveryHotsAdapter;

import common.net.api.session.ActivityItem;
import common.net.api.session.ActivityListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;

public class ActivityHuoDong extends BaseActivity {

	private ListView listView;

	private DiscoveryHotsAdapter adapter;

	private void setupData() {
	}

	private void findViews() {
		super.bindTitleBar();
		listView = (ListView) findViewById(R.id.huo_dong_lv);
	}

	@Override
	protected void initViews() {
		titleName.setText("赛事活动");
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(this);
	}

	final void showActivities(ActivityListResponse response) {
		// A null or empty response leaves the list unchanged. Unlike the discovery screen, every
		// item is shown, and the click listener gets the same list so that positions match.
		if (null != response.response_data
				&& response.response_data.size() > 0) {
			ArrayList<ActivityItem> response_data = response.response_data;
			adapter = new DiscoveryHotsAdapter(this,
					response.response_data);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new HuoDongItemClickListener(this,
					response_data));
		}
	}
	
	public void getHotList() {
		CommonUtils.showLoading(this);

		HuoDongListRequest requ = new HuoDongListRequest(this);
		HuoDongListCallback callback = new HuoDongListCallback(this);
		RequestManager.requestGet(this, requ, callback);
	}

	/**
	 * Unlike getHotList, no loading indicator is shown before this post.
	 */
	public void hitActivity(int id) {
		HuoDongCheckRequest requ = new HuoDongCheckRequest(this,
				id);
		HuoDongCheckCallback callback = new HuoDongCheckCallback(this);
		RequestManager.requestPost(self, requ, callback);
	}
	
	@Override
	public void onClick(View v) {
		if (v == titleBack) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_huo_dong);
		findViews();
		setupData();
		getHotList();
	}

}
