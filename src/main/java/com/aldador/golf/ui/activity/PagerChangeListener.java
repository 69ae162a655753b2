/*
 * Keeps the discovery ad pager's indicator in step with the selected page and stores the pager's
 * scroll state in pendingCount.
 */
package com.aldador.golf.ui.activity;

import android.support.v4.view.ViewPager;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityDiscovery discovery;

	public PagerChangeListener(ActivityDiscovery discovery) {
		this.discovery = discovery;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		discovery.pendingCount = state;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}


	@Override
	public void onPageSelected(int arg0) {
		// The page index is wrapped by the ad count; for example, page 7 with 3 ads marks
		// indicator 1.
		int size = arg0 % discovery.adResponse.response_data.size();
		discovery.adsIndicator.indirector(size);
	}
}
