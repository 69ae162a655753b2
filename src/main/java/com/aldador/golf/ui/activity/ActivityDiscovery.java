/*
 * Discovery screen with a banner carousel, a short list of hot activities ending in a footer link,
 * and three shortcut buttons. onCreate binds views and clicks, then requests banners: request and
 * callback objects are built with this activity and handed to RequestManager, and showAds and
 * showHots fill the pager and the list from a response. The carousel advances through a task
 * posted on a shared Handler and rescheduled by startAutoScroll. Swipe-to-refresh repeats the
 * banner request only, and the resumed flag is true only between onResume and onPause.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.aldador.golf.R;
import common.net.api.session.ActivityItem;
import com.aldador.golf.ui.adapter.BannerPagerAdapter;
import com.aldador.golf.ui.adapter.DiscoveryHotsAdapter;
import com.aldador.golf.ui.views.IndirectorLinearLayout;
import com.aldador.golf.ui.views.ListViewForScrollView;
import com.aldador.golf.util.GolfUtils;

import common.net.api.session.ActivityItem;
import common.net.api.session.ActivityListResponse;
import common.net.api.session.BannerListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.analytics.AnalyticsHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ActivityDiscovery extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	private View footerView;

	ViewPager adsPager;
	IndirectorLinearLayout adsIndicator;

	private ListView hotsList;
	private SwipeRefreshLayout refreshLayout;

	private Button sportsButton, scoreButton;

	private Button chatAndGamesButton;

	private ArrayList<ActivityItem> activityList = new ArrayList<ActivityItem>();

	private BannerPagerAdapter adsAdapter;
	private DiscoveryHotsAdapter hotsAdapter;

	/**
	 * Copies exactly the first three items, so the list must hold at least three or get throws
	 * IndexOutOfBoundsException. showHots calls it only when the list has more than three items.
	 */
	private ArrayList<ActivityItem> firstThree(
			ArrayList<ActivityItem> response_data) {
		ArrayList<ActivityItem> result = new ArrayList<ActivityItem>();
		for (int index = 0; index < 3; index++) {
			result.add(response_data.get(index));
		}
		return result;
	}

	/**
	 * Sizes the pager to the full screen width with a fixed aspect ratio: on a 1080-pixel-wide
	 * screen the height is (int)(1080 * 0.46875) = 506. The cast assumes the pager sits inside a
	 * FrameLayout.
	 */
	private void layoutAdsPager(ViewPager advPager) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) advPager
					.getLayoutParams();
			lp.width = GolfUtils.getScreenMetrics(self).x;
			lp.height = (int) (lp.width * 0.46875f);
			advPager.setLayoutParams(lp);
	}

	int pageIndex;
	BannerListResponse adResponse;
	final void showAds(BannerListResponse response) {
		// A null or empty banner list leaves the pager as it was and starts no auto-scroll.
		if (null != response.response_data
				&& response.response_data.size() > 0) {
			// The indicator gets one dot per banner with the first one selected, which matches
			// setCurrentItem(0) below.
			adsIndicator.initPoints(response.response_data.size(), 0);
			adsAdapter = new BannerPagerAdapter(response.response_data, this);
			adsPager.setAdapter(adsAdapter);
			adsPager.setCurrentItem(0);
			startAutoScroll();
			adsPager.setOnPageChangeListener(new PagerChangeListener(this));
		}
	}

	ActivityListResponse hotResponse;

	 boolean resumed;

	 int pendingCount;

	private void bindClicks() {
		chatAndGamesButton.setOnClickListener(this);
		scoreButton.setOnClickListener(this);
		sportsButton.setOnClickListener(this);
	}

	private void findViews() {
		super.bindTitleBar();
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		adsPager = (ViewPager) findViewById(R.id.discovery_ads_pager);
		layoutAdsPager(adsPager);
		adsIndicator = (IndirectorLinearLayout) findViewById(R.id.main_ads_indirector);
		hotsList = (ListViewForScrollView) findViewById(R.id.discovery_hots_lv);

		chatAndGamesButton = (Button) findViewById(R.id.discovery_btn_chatAndGames);
		scoreButton = (Button) findViewById(R.id.discovery_btn_score);
		sportsButton = (Button) findViewById(R.id.discovery_btn_huodong);
	}

	@Override
	protected void initViews() {
		titleName.setText("发现");

	}

	final void showHots(ActivityListResponse response) {
		// Any existing footer is removed first, so a repeated response does not stack footers.
		if (hotsList.getFooterViewsCount() > 0) {
			hotsList.removeFooterView(footerView);
		}
		if (null != response.response_data
				&& response.response_data.size() > 0) {

			// At most three items are shown. For five items, only indices 0 to 2 reach the adapter
			// and the click listener, which share this same list so that positions line up.
			ArrayList<ActivityItem> list = response.response_data
					.size() <= 3 ? response.response_data
					: firstThree(response.response_data);
			hotsAdapter = new DiscoveryHotsAdapter(this, list);
			if (hotsList.getFooterViewsCount() > 0) {
				hotsList.removeFooterView(footerView);
			}
			// A new footer is inflated on each call and is added before setAdapter, which older
			// ListView versions require for footers.
			footerView = LayoutInflater.from(this).inflate(
					R.layout.golf_discovery_hots_footer, null);
			// The footer uses this activity's onClick, which opens the activities screen.
			footerView.setOnClickListener(this);
			hotsList.addFooterView(footerView);
			hotsList.setAdapter(hotsAdapter);
			hotsList.setOnItemClickListener(new DiscoveryItemClickListener(
					this, list));
		}
	}

	private Handler handler = new Handler();
	private Runnable autoScrollTask = new AutoScrollTask(this);// 自动播放下一页任务
	
	/**
	 * 启动轮播图片自动播放
	 */
	final void startAutoScroll() {
		// Removing any pending run first keeps at most one scroll task queued. Calling this again
		// therefore restarts the 6000 ms delay instead of speeding up the carousel.
		handler.removeCallbacks(autoScrollTask);
		handler.postDelayed(autoScrollTask, 6000);
	}
	
	public void adList(){
		BannerRequest requ = new BannerRequest(this);
		DiscoveryListCallback call = new DiscoveryListCallback(this);
		RequestManager.requestGet(this, requ, call);
	}
	
	/**
	 * 读取assets中文件
	 */
	public Bitmap getFromAssets(String imageName) {
		// Returns null when the asset cannot be opened or decoded, because the exception is only
		// logged.
		Bitmap bm = null;
		InputStream is = null;
		BufferedInputStream bis = null;
		try {
			is = getAssets().open(imageName);
			bis = new BufferedInputStream(is);
			bm = BitmapFactory.decodeStream(bis);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the buffered stream also closes the asset stream it wraps, so one close
				// covers both.
				if (bis != null) {
					bis.close();
				} else if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bm;
	}
	
	public void getHotList() {
		RequestManager.requestGet(this,
				new DiscoveryListRequest(this), new DiscoveryResponseHandler(this));
	}

	public void hitActivity(int id) {
		// Shows the loading indicator, then posts an ActivityCheckRequest for the id; the result
		// goes to ActivityCheckResponseHandler.
		CommonUtils.showLoading(this);
		ActivityCheckRequest requ = new ActivityCheckRequest(this, id);
		final ActivityCheckResponseHandler handler = new ActivityCheckResponseHandler(this);
		RequestManager.requestPost(self, requ, handler);
	}
	
	@Override
	public void onClick(View v) {
		// footerView stays null until showHots runs, so before that no clicked view matches this
		// branch.
		if (v == footerView) {
			navigateTo(ActivityHuoDong.class);
		} else if (v == chatAndGamesButton) {
			Intent intent = new Intent();
			intent.setClass(self, ActivityMyGameList.class);
			startActivity(intent);
			
			AnalyticsHelper.onEvent(self, "find_ballBoard");
		} else if (v == scoreButton) {
			Intent intent = new Intent();
			intent.setClass(self, ActivityScoreList.class);
			startActivity(intent);
			
			AnalyticsHelper.onEvent(self, "find_superScore");
		} else if (v == sportsButton) {
			Intent intent = new Intent();
			intent.setClass(self, ActivityHuoDong.class);
			startActivity(intent);
			
			AnalyticsHelper.onEvent(self, "find_sportsEvents");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_discovery);
		findViews();
		bindClicks();
		// The first load requests banners only.
		adList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onRefresh() {
		// setRefreshing(false) runs as soon as requestGet returns, so the spinner is hidden
		// without waiting for the banner response.
		adList();
		refreshLayout.setRefreshing(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}
}
