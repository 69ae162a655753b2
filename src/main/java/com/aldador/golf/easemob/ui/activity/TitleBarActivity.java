/*
 * Base class for screens with the shared title bar. onCreate hides the system title, records the
 * instance in ActivityStack and keeps `activity` pointing at itself; onDestroy removes it from the
 * stack. onResume and onPause report to AnalyticsHelper, and onResume also resets the notifier.
 * Subclasses must call initTitleBar after setting their layout, which wires the title views to
 * this activity's onClick and then calls the subclass's initTitle.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import common.net.tool.ActivityStack;
import common.net.tool.analytics.AnalyticsHelper;

public abstract class TitleBarActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Assigned in onCreate and again in onResume. openActivity uses it as the intent context, so
	 * calling that before onCreate would pass null.
	 */
	public Activity activity;
	protected TextView titleText;
	protected ImageView backButton;
	protected ImageView rightButton;
	protected TextView rightText;

	protected void openActivity(final Class<?> ActivityToOpen) {

		final Intent intent = new Intent();
		intent.setClass(activity, ActivityToOpen);
		startActivity(intent);
	}

	protected void openActivityForResult(final Class<?> ActivityToOpen, int requestCode) {

		final Intent intent = new Intent();
		intent.setClass(activity, ActivityToOpen);
		startActivityForResult(intent, requestCode);
	}

	protected abstract void initTitle();

	/**
	 * The layout must already contain all four title ids; a missing view leaves a null field, and
	 * setOnClickListener then throws. initTitle runs last so subclasses can use the fields it
	 * populates.
	 */
	protected void initTitleBar() {

		titleText = (TextView) findViewById(R.id.title_name);
		backButton = (ImageView) findViewById(R.id.title_iv_back);
		rightButton = (ImageView) findViewById(R.id.title_iv_right);

		rightText = (TextView) findViewById(R.id.title_tv_right);
		
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightText.setOnClickListener(this);
		
		initTitle();
	}

	protected void setRightText(String rightTextStr) {
		this.rightText.setText(rightTextStr);
	}

	/**
	 * Its (View) signature fits an XML onClick handler. It only finishes this activity.
	 */
	public void back(View view) {
		finish();
	}

	protected void showBackButton() {
		backButton.setVisibility(View.VISIBLE);
	}

	protected void showRightText() {
		rightText.setVisibility(View.VISIBLE);
	}

	protected void showRightButton() {
		rightButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content view is set, so subclasses should call
		// setContentView after super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		ActivityStack.add(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with the add in onCreate, so the stack holds only activities that are still
		// alive.
		ActivityStack.remove(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		activity = this;

		// The notifier is reset each time any title-bar screen comes to the front.
		AppInstance.getInstance().getNotifier().reset();

		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
