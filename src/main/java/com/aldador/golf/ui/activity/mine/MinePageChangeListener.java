/*
 * Keeps the two page indicator dots on ActivityMine in step with the pager and sets up the second
 * page when it is shown.
 */
package com.aldador.golf.ui.activity.mine;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.aldador.golf.R;

class MinePageChangeListener implements OnPageChangeListener {

    final ActivityMine activity;

    MinePageChangeListener(ActivityMine activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other position leaves the dots unchanged.
        if(position == 0) {
            activity.pageIndex1.setImageResource(R.drawable.circle_focus);
            activity.pageIndex2.setImageResource(R.drawable.circle_normal);
        } else if(position == 1) {
            activity.pageIndex1.setImageResource(R.drawable.circle_normal);
            activity.pageIndex2.setImageResource(R.drawable.circle_focus);
            // Runs on every selection of the second page, not just the first one, so init() must
            // be safe to call more than once.
            activity.extraView.init();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
