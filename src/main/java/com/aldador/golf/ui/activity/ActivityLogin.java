/*
 * Login screen for phone number and password. A confirm tap validates both fields; login then
 * shows loading and posts a LoginFormRequest through RequestManager with LoginResponseCallback.
 * loginChat takes a TokenResponse and logs in to the Easemob chat service with the returned IM
 * user name and the MD5 of the typed password, with the result reported through LoginImCallback.
 * Fields are prefilled from intent extras both on create and when the running activity receives a
 * new intent, and both paths also call AccountActivityManager.clearAll.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChatManager;

import common.net.api.model.TokenResponse;
import common.net.crypto.Md5Util;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

/**
 * 登录界面
 */
public class ActivityLogin extends BaseActivity {

	private TextView resetPasswordView, registerView;

	private ImageView avatarView;

	private ImageView phoneIcon, passwordIcon;
	EditText phoneEdit, passwordEdit;
	private Button confirmButton;

	private ImageView weixinView, qqView, weiboView, wangyiView;

	/**
	 * Holds the phone text captured by the most recent validateInput call.
	 */
	private String phoneText;

	private void findViews() {

		avatarView = (ImageView) findViewById(R.id.reglog_avatar);

		View item1 = findViewById(R.id.item1);
		phoneIcon = (ImageView) item1.findViewById(R.id.iv_item);
		phoneIcon.setImageResource(R.drawable.golf_register_phone);
		phoneEdit = (EditText) item1.findViewById(R.id.et_item);
		phoneEdit.setHint("手机号");
		setPhoneInputFilter(phoneEdit);

		View item2 = findViewById(R.id.item2);
		passwordIcon = (ImageView) item2.findViewById(R.id.iv_item);
		passwordIcon.setImageResource(R.drawable.golf_register_password);
		passwordEdit = (EditText) item2.findViewById(R.id.et_item);
		passwordEdit.setHint("密码");
		setPasswordInputFilter(passwordEdit);

		confirmButton = (Button) findViewById(R.id.reglog_confirm);
		confirmButton.setOnClickListener(this);

		resetPasswordView = (TextView) findViewById(R.id.tv_reset_password);
		registerView = (TextView) findViewById(R.id.tv_register);

		resetPasswordView.setOnClickListener(this);
		registerView.setOnClickListener(this);

		// 第三方登录图标
		weixinView = (ImageView) findViewById(R.id.iv_weixin);
		qqView = (ImageView) findViewById(R.id.iv_qq);
		weiboView = (ImageView) findViewById(R.id.iv_weibo);
		wangyiView = (ImageView) findViewById(R.id.iv_wangyi);
		weixinView.setOnClickListener(this);
		qqView.setOnClickListener(this);
		weiboView.setOnClickListener(this);
		wangyiView.setOnClickListener(this);
	}

	/**
	 * The phone number is checked before the password, so only one toast shows and a bad number
	 * hides a missing password. Returns true only when the phone is non-empty, passes
	 * GolfUtils.isMobile, and the password is non-empty.
	 */
	private boolean validateInput() {
		boolean result = false;

		phoneText = phoneEdit.getText().toString();
		if (!TextUtils.isEmpty(phoneText) && GolfUtils.isMobile(phoneText)) {
			if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
				ToastUtil.show(self, "请输入密码!", true, false);
			} else {
				result = true;
			}
		} else {
			ToastUtil.show(self, "请输入正确的手机号!", true, false);
		}

		return result;
	}

	/**
	 * Values of the phone and password extras from the latest intent, or null when absent.
	 */
	private String phone;

	private String password;

	/**
	 * A missing or empty extra leaves the field's current text unchanged, so a new intent without
	 * extras keeps whatever the user typed. An is_conflict extra of true also shows a toast asking
	 * the user to log in again.
	 */
	private void fillFromIntent(Intent intent) {
		phone = intent.getStringExtra("phone");
		password = intent.getStringExtra("password");
		if (!TextUtils.isEmpty(phone)) {
			phoneEdit.setText(phone);
		}
		if (!TextUtils.isEmpty(password)) {
			passwordEdit.setText(password);
		}
		boolean isConflict = intent.getBooleanExtra("is_conflict", false);
		if (isConflict) {
			ToastUtil.show(self, "登录冲突，请重新登录", true, false);
		}
		
	}

	private void initData() {
		fillFromIntent(getIntent());
	}

	/**
	 * The clicked view is passed on to LoginResponseCallback.
	 */
	public void login(View view) {
		CommonUtils.showLoading(this);

		RequestManager.requestPost(this, new LoginFormRequest(this),
				new LoginResponseCallback(this, view));
	}

	public void loginChat(View view, TokenResponse tokenResponse) {
		CommonUtils.showLoading(this);
		
		// With no network connection, only a toast is shown and no IM login is attempted.
		if (!GolfUtils.isNetWorkConnected(this)) {
			Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// 获取token之后，调环信登录接口，进行IM的登录
		String currentUsername = tokenResponse.im_user;
		// The IM password is the MD5 of the trimmed password field. The field must therefore still
		// hold the password sent in the login request when this runs.
		String currentPassword = Md5Util
				.getMD5Str(passwordEdit.getText().toString()
						.trim());

		if (TextUtils.isEmpty(currentUsername)) {
			Toast.makeText(this, R.string.User_name_cannot_be_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(currentPassword)) {
			Toast.makeText(this, R.string.Password_cannot_be_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The IM login result arrives in LoginImCallback, which also receives the token response.
		EMChatManager.getInstance().login(currentUsername, currentPassword,
				new LoginImCallback(this, tokenResponse));
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// Only the confirm button starts a login, and only after validation passes.
			if (validateInput()) {
				login(v);
			}
		} else if (v == resetPasswordView) {
			navigateTo(ActivityResetPassword.class);
		} else if (v == registerView) {
			navigateTo(ActivityRegister.class);
		} else if (v == weixinView) {

		} else if (v == qqView) {

		} else if (v == weiboView) {

		} else if (v == wangyiView) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_login);
		findViews();
		initData();
		
		AccountActivityManager.getInstance().clearAll();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the activity is reused, the new intent's extras refill the fields. getIntent still
		// returns the first intent, because setIntent is not called.
		fillFromIntent(intent);

		AccountActivityManager.getInstance().clearAll();
	}

	@Override
	protected void initViews() {

	}

}
