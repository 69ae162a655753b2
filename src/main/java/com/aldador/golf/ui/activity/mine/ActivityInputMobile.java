/*
 * Lets the user change the account's mobile number in two steps. The send button checks that a
 * number was entered, stores it in mobile and POSTs a captcha request. The confirm button checks
 * both the number and the SMS code, stores them, and POSTs a phone change request. Both request
 * and handler objects are built with this activity. A countdown timer is created during view
 * setup.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import common.net.tool.CommonUtils;
import common.net.tool.HandlerCallback;
import common.net.tool.RequestManager;

public class ActivityInputMobile extends BaseActivity {
	/**
	 * Overwritten on each send or confirm click that passes the empty check, just before the
	 * matching request is built.
	 */
	public String mobile;
	String smsCode;

	public static HandlerCallback resultCallback;
	
	private ImageButton clearButton;
	private Button confirmButton;
	
	Button sendButton;
	/**
	 * Built with 60000 ms in total and 1000 ms ticks, which is 60 one-second steps.
	 */
	CaptchaCountDownTimer countDownTimer;
	
	private EditText mobileInput;//手机输入框
	private EditText codeInput;//验证码输入框
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_input_mobile);
		findViews();
		initExtra();
	}
	
	private void initExtra(){
		
	}
	
	private void initTimer(){
		countDownTimer = new CaptchaCountDownTimer(this, 60000L, 1000L);
	}
	
	private void findViews() {
		super.bindTitleBar();
		showTitleBack();
		
		clearButton = (ImageButton) findViewById(R.id.button_clear);
		mobileInput = (EditText) findViewById(R.id.edit_mobile);
		codeInput = (EditText) findViewById(R.id.edit_sms);
		
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(this);
		
		confirmButton = (Button) findViewById(R.id.button_confirm);
		confirmButton.setOnClickListener(this);
		
		initTimer();
	}
	
	@Override
	protected void initViews() {
		titleName.setText("修改手机号码");
	}
	
	@Override
	public void onClick(View v) {
		// There is no return here, so the id checks below still run for the same click.
		if(v == titleBack) {
			finish(); 
		}
		int id = v.getId();
		if (id == R.id.button_confirm) {
			String mobileString = mobileInput.getText().toString();
			String smsCodeString = codeInput.getText().toString();
			// Confirm needs both fields to be non-empty. The number is checked first, so an empty
			// number shows its hint even when the code is also empty.
			if (CommonUtils.isNullOrEmpty(mobileString)) {
				CommonUtils.showHintDialog(this, "请输入手机号");
			} else if (CommonUtils.isNullOrEmpty(smsCodeString)) {
				CommonUtils.showHintDialog(this, "请输入验证码");
			}
			else {
				mobile = mobileString;
				smsCode = smsCodeString;
				changeMobile();
			}
		} else if (id == R.id.button_clear) {
			mobileInput.setText("");
		} else if (id == R.id.button_send) {
			// Sending a code checks only the number; the code field is not read.
			String mobileString = mobileInput.getText().toString();
			if (CommonUtils.isNullOrEmpty(mobileString)) {
				CommonUtils.showHintDialog(this, "请输入手机号");
			} else {
				mobile = mobileString;
				verifyCode();
			}
		}
	}
	
	public void verifyCode() {
		// A loading indicator is shown before the POST, and both the captcha request and its
		// handler receive this activity.
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new CaptchaRequest(this), new CaptchaResponseHandler(this));
	} 
	
	public void changeMobile() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new PhoneChangeRequest(this), new PhoneChangeResponseHandler(this));
	}
}
