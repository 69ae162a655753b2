/*
 * Hosts the four main screens in a TabHost with tags discovery, circle, service and mine, switched
 * by a RadioGroup. onCreate adds the tabs, binds the radio listener, opens discovery and registers
 * TabSwitchReceiver for the "switch_tab" broadcast, which onDestroy unregisters. onCheckedChanged
 * maps each radio id to its tab tag and records the index through selectTab. The TabHost sits in a
 * public static field so other classes can reach it.
 */
package com.aldador.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.util.AppLog;
import common.net.tool.analytics.AnalyticsHelper;

/**
 * 主页
 */
public class TabActivityHome extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {
    BroadcastReceiver switchTabReceiver = new TabSwitchReceiver(this);
	private int selectedIndex = 0;
	/**
	 * Reassigned on each onCreate and null before the first one.
	 */
	static public TabHost tabHost;
	private RadioGroup radioGroup;

	private void registerSwitchReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("switch_tab");
		this.registerReceiver(switchTabReceiver, filter);
	}

	/**
	 * i is the child position in the RadioGroup, so the layout's button order must match
	 * discovery, circle, service, mine as 0 to 3. Checking a button re-enters onCheckedChanged,
	 * which calls selectTab again with the same index; that second setChecked finds the button
	 * already checked and fires nothing, so the round trip stops there.
	 */
	final void selectTab(int i) {
		((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
		this.selectedIndex = i;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.radio_button_discovery:
				tabHost.setCurrentTabByTag("discovery");
				selectTab(0);
				break;
			case R.id.radio_button_circle:
				tabHost.setCurrentTabByTag("circle");
				selectTab(1);
				break;
			case R.id.radio_button_service:
				tabHost.setCurrentTabByTag("service");
				selectTab(2);
				break;
			case R.id.radio_button_mine:
				tabHost.setCurrentTabByTag("mine");
				selectTab(3);
				break;
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AppLog.d("TabActivityHome_onCreate()");
		setContentView(R.layout.golf_activity_home);
		tabHost =this.getTabHost();
		tabHost.addTab(tabHost.newTabSpec("discovery").setIndicator("discovery").setContent(new Intent(this, ActivityDiscovery.class)));
		tabHost.addTab(tabHost.newTabSpec("circle").setIndicator("circle").setContent(new Intent(this, ActivityCircle.class)));
		tabHost.addTab(tabHost.newTabSpec("service").setIndicator("service").setContent(new Intent(this, ActivityService.class)));
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("mine").setContent(new Intent(this, ActivityMine.class)));
		radioGroup = ((RadioGroup) findViewById(R.id.home_radios));
		radioGroup.setOnCheckedChangeListener(this);
		tabHost.setCurrentTabByTag("discovery");
		selectTab(0);
		registerSwitchReceiver();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(switchTabReceiver != null) {
			self.unregisterReceiver(switchTabReceiver);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}
}
