/*
 * Activity detail screen that inflates its layout and looks up the icon, title, start time, end
 * time, address and description views. The title bar reads 活动详情, and its back button finishes the
 * screen.
 */
package com.aldador.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

public class ActivityHuoDongDetail extends BaseActivity {

	private ImageView iconView;
	private TextView titleView, startTimeView, endTimeView, addressView,
			descView;

	private void setupData() {

	}

	private void findViews() {
		super.bindTitleBar();
		iconView = (ImageView) findViewById(R.id.huo_dong_detail_icon);
		titleView = (TextView) findViewById(R.id.huo_dong_detail_title);
		startTimeView = (TextView) findViewById(R.id.huo_dong_detail_start_time);
		endTimeView = (TextView) findViewById(R.id.huo_dong_detail_end_time);
		addressView = (TextView) findViewById(R.id.huo_dong_detail_address);
		descView = (TextView) findViewById(R.id.huo_dong_detail_desc);
	}

	@Override
	protected void initViews() {
		titleName.setText("活动详情");
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; clicks on any other view do nothing.
		if (v == titleBack) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.golf_activity_huo_dong_detail);
		findViews();

		setupData();
	}
}
