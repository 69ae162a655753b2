/*
 * Pager adapter that shows one page per image resource id in the guide's guideImages list,
 * inflating each page when the pager asks for it and removing it from the container when the pager
 * discards it.
 */
package com.aldador.golf.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

class GuidePagerAdapter extends PagerAdapter {
	GuidePagerAdapter(ActivityGuide guide) {
		this.guide = guide;
	}
	
	final ActivityGuide guide;

	@Override
	public int getCount() {
		// A null list yields an empty pager.
		return guide.guideImages == null ? 0 : guide.guideImages.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity works as the check because instantiateItem returns the page view itself as the
		// key.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View layout = LayoutInflater.from(guide.appContext).inflate(
				R.layout.golf_guide_item, null);
		ImageView iv = (ImageView) layout
				.findViewById(R.id.golf_guide_item_iv);
		TextView btn = (TextView) layout
				.findViewById(R.id.golf_guide_item_start_btn);

		iv.setBackgroundResource(guide.guideImages.get(position));

		// Only the final page gets a click listener; with three images that is position 2.
		if (position == guide.guideImages.size() - 1) {
			layout.setOnClickListener(new GuideClickListener(this));
		}

		layout.setTag(guide.guideImages.get(position));
		container.addView(layout);
		return layout;
	}
}
