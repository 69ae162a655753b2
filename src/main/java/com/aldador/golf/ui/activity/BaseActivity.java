/*
 * Shared base for the app's activities: onCreate drops the window title, sets self and context to
 * the activity and records it in ActivityStack, onDestroy removes it again, and pause and resume
 * are reported to AnalyticsHelper. Subclasses call bindTitleBar once their layout is set, which
 * wires the title bar buttons to this class's onClick and then calls their initViews. The helpers
 * configure EditText fields and start other activities with self as the Context.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import common.net.tool.ActivityStack;
import common.net.tool.analytics.AnalyticsHelper;

public abstract class BaseActivity extends Activity implements
		View.OnClickListener {
	
	/**
	 * Both point at this activity once onCreate has run and are null before that, so the
	 * navigation helpers must not be called earlier.
	 */
	public Activity self;
	public Activity context;

	protected TextView titleName;
	protected ImageView titleBack;
	protected ImageView titleRight;
	protected TextView titleRightText;
	protected abstract void initViews();
	
	/**
	 * limit 11 numbers
	 * 
	 * @param editText
	 */
	protected void setPhoneInputFilter(EditText editText) {
		if (editText != null) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setSingleLine();
			editText.setCursorVisible(true);

			// setFilters replaces any filters already on the field; digits past the eleventh are
			// dropped.
			InputFilter[] filters = { new LengthFilter(11) };
			editText.setFilters(filters);
		}
	}

	/**
	 * limit 6 numbers
	 * 
	 * @param editText
	 */
	protected void setCodeInputFilter(EditText editText) {
		if (editText != null) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setSingleLine();
			editText.setCursorVisible(true);

			InputFilter[] filters = { new LengthFilter(6) };
			editText.setFilters(filters);
		}
	}

	/**
	 * Alphanumeric input and hidden chars
	 * 
	 * @param editText
	 */
	protected void setPasswordInputFilter(EditText editText) {
		if (editText != null) {
			editText.setSingleLine();
			editText.setCursorVisible(true);

			// No input type is set here, so the keyboard stays the default and only this filter
			// limits the characters.
			InputFilter[] filters = { new AlphanumericInputFilter(this) };
			editText.setFilters(filters);
			// Applied after setSingleLine, whose own transformation would otherwise replace the
			// masking.
			editText
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		}
	}
	
	/**
	 * Like the show helpers below, this needs bindTitleBar to have run first, since the title
	 * fields are null until then.
	 */
	protected void setTitleRightText(String str) {
		titleRightText.setText(str);
	}

	/**
	 * Must follow setContentView with a layout holding all four title bar ids, because each lookup
	 * result is used at once; initViews runs last so subclasses see the bound fields.
	 */
	protected void bindTitleBar() {
		titleName = (TextView) this.findViewById(R.id.title_name);
		titleBack = (ImageView) this.findViewById(R.id.title_iv_back);
		titleRight = (ImageView) this.findViewById(R.id.title_iv_right);
		titleRightText = (TextView) this.findViewById(R.id.title_tv_right);
		titleBack.setOnClickListener(this);
		titleRight.setOnClickListener(this);
		titleRightText.setOnClickListener(this);
		initViews();
	}
	protected void showTitleBack() {
		titleBack.setVisibility(View.VISIBLE);
	}

	protected void showTitleRightText() {
		titleRightText.setVisibility(View.VISIBLE);
	}

	protected void showTitleRight() {
		titleRight.setVisibility(View.VISIBLE);
	}
	
	
	public void navigateTo(Class cls) {
		Intent intent = new Intent();
		intent.setClass(self, cls);
		this .startActivity(intent);
	}

	/**
	 * The result comes back to onActivityResult tagged with code.
	 */
	protected void navigateForResult(Class cls, int code) {
		Intent intent = new Intent();
		intent.setClass(self, cls);
		this .startActivityForResult(intent, code);
	}

	protected void navigateWithExtras(Class cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(self, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		this .startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content is set, so subclasses call super.onCreate before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		self = context = this;
		ActivityStack.add(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		this .self = this;
		AnalyticsHelper.onResume(this);
	}
}
