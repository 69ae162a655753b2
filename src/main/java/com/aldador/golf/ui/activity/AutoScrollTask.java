/*
 * Moves the discovery ad pager forward one page only while the activity is resumed and
 * pendingCount is 0, then reschedules via startAutoScroll.
 */
package com.aldador.golf.ui.activity;

class AutoScrollTask implements Runnable {
	@Override
	public void run() {
		if(discovery.resumed && discovery.pendingCount == 0) {
			discovery.adsPager.setCurrentItem(discovery.adsPager.getCurrentItem() + 1);
		}
		discovery.startAutoScroll();
	}

	final ActivityDiscovery discovery;

	AutoScrollTask(ActivityDiscovery discovery) {
		this.discovery = discovery;
	}
}
