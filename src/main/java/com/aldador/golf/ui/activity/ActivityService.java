/*
 * Shows a services screen with a title and one entry button; clicking it logs the
 * "enter_superScore" analytics event and opens ActivityScoreList. onCreate sets the layout before
 * findViews so the button lookup can succeed.
 */
package com.aldador.golf.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.aldador.golf.R;
import common.net.tool.analytics.AnalyticsHelper;

/**
 * 服务
 */
public class ActivityService extends BaseActivity {
	private View serviceButton;
	
	private void findViews() {
		super.bindTitleBar();
		serviceButton = findViewById(R.id.service_core);
		serviceButton.setOnClickListener(this);
	}
	
	private void initData() {}
	
	@Override
	protected void initViews() {
		titleName.setText("服务");
	}

	@Override
	public void onClick(View view) {
		if (view == serviceButton) {
			AnalyticsHelper.onEvent(self, "enter_superScore");
			navigateTo(ActivityScoreList.class);
		}			
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_service);		
		findViews();
		initData();
	}
}
