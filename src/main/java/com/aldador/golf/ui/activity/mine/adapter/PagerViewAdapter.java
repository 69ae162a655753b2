/*
 * Pages through a fixed list of prebuilt Views, with each View also serving as its page's key
 * object.
 */
package com.aldador.golf.ui.activity.mine.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter {

    public List<View> views;

    public PagerViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the page View itself.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // The page is inserted at child index 0 of the pager, and the same View is returned as its
        // key.
        return views.get(position);
    }
}
