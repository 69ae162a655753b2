/*
 * Click handler for one banner page: it records the hit through the adapter's hitAd, then lets
 * handleBannerClick open whatever the banner's type calls for.
 */
package com.aldador.golf.ui.adapter;

import android.view.View;

import common.net.api.session.BannerItem;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    private final BannerItem banner;

    BannerClickListener(BannerPagerAdapter bannerpageradapter, BannerItem banner)
    {
       adapter= bannerpageradapter;
        
       this.banner=banner;
    }

    @Override
    public void onClick(View v)
    {
        adapter.hitAd(banner.id);
        adapter.handleBannerClick(banner);
    }
}
