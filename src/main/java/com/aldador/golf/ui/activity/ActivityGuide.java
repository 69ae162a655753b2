/*
 * Full-screen first-run guide that pages through four images in a ViewPager. onCreate removes the
 * title bar before setContentView, as Android requires, then loadGuide fills the image list before
 * building GuidePagerAdapter. It also reads the is_from_about extra, which is false when absent.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.aldador.golf.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityGuide extends Activity implements
		ViewPager.OnPageChangeListener {

	List<Integer> guideImages;
	private ViewPager viewPager;
	Handler handler;
	Context appContext;
	
	boolean fromAbout;

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	private void loadGuide() {
		// The order of this list is the page order, and it is filled before the adapter, which
		// receives this activity, is created.
		guideImages = new ArrayList<Integer>();
		guideImages.add(R.drawable.golf_guide_page1);
		guideImages.add(R.drawable.golf_guide_page2);
		guideImages.add(R.drawable.golf_guide_page3);
		guideImages.add(R.drawable.golf_guide_page4);
		GuidePagerAdapter adapter = new GuidePagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		fromAbout = getIntent().getBooleanExtra("is_from_about", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.golf_activity_guide);
		appContext = getApplicationContext();
		handler = new Handler();
		initViews();
		loadGuide();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

}
