/*
 * Resets a password from a typed phone number, a verification code and a new password. The code
 * button first checks the phone with GolfUtils.isMobile and only then posts ResetCaptchaRequest.
 * The confirm button checks the code, the phone and the new password, in that order, before
 * posting ResetPasswordRequest with ResetPasswordCallback. Both requests and callbacks are built
 * with this activity, which holds the package-visible inputs and countDownTimer.
 */
package com.aldador.golf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

public class ActivityResetPassword extends BaseActivity {

	private ImageView avatarView;
	private ImageView phoneIcon;
	private ImageView codeIcon;
	private ImageView passwordIcon;

	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;

	Button codeButton;
	private Button confirmButton;

	/**
	 * Built in findViews with 60 * 1000 = 60000 and 1000; it is not started here.
	 */
	ResetCountDownTimer countDownTimer;

	private void createCountDownTimer() {
		countDownTimer = new ResetCountDownTimer(this, 60 * 1000, 1000);
	}

	private void findViews() {
		avatarView = (ImageView) this.findViewById(R.id.reglog_avatar);

		// The three rows share child ids, so every lookup goes through its own item view.
		View item1View = findViewById(R.id.item1);
		phoneIcon = (ImageView) item1View.findViewById(R.id.iv_item);
		phoneIcon.setImageResource(R.drawable.golf_register_phone);
		phoneInput = (EditText) item1View.findViewById(R.id.et_item);
		setPhoneInputFilter(phoneInput);

		View item2View = findViewById(R.id.item2);
		codeIcon = (ImageView) item2View.findViewById(R.id.iv_item);
		codeIcon.setImageResource(R.drawable.golf_register_verify_code);
		codeInput = (EditText) item2View.findViewById(R.id.et_item);
		codeInput.setHint("验证码");
		setCodeInputFilter(codeInput);
		// Here the code button sits in item2, below the phone row.
		codeButton = (Button) item2View.findViewById(R.id.btn_item);
		codeButton.setVisibility(View.VISIBLE);
		codeButton.setOnClickListener(this);

		View item3View = findViewById(R.id.item3);
		passwordIcon = (ImageView) item3View.findViewById(R.id.iv_item);
		passwordIcon.setImageResource(R.drawable.golf_register_password);
		passwordInput = (EditText) item3View.findViewById(R.id.et_item);
		passwordInput.setHint("新密码");
		setPasswordInputFilter(passwordInput);

		confirmButton = (Button) findViewById(R.id.reglog_confirm);
		confirmButton.setOnClickListener(this);

		createCountDownTimer();
	}

	@Override
	public void onClick(View clickView) {
		if (clickView == confirmButton) {
			if (validateResetInput()) {
				resetPassword(clickView);
			}
		} else if (clickView == codeButton) {
			// A malformed phone number stops the code request before any loading indicator is
			// shown.
			if(validatePhone()){
				verifyCode();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_reset_password);
		findViews();
		// Added to the AccountActivityManager singleton once the views are bound.
		AccountActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void initViews() {
	}
	
	private boolean validatePhone(){
		boolean ok = false;
		String phone = phoneInput.getText().toString();
		boolean isMobile = GolfUtils.isMobile(phone);
		// Any value that GolfUtils.isMobile rejects, including an empty string, gets the toast and
		// returns false.
		if (!isMobile) {
			ToastUtil.show(self, "请输入正确的手机号", true, false);
		}else {
			ok = true;
		}
		return ok;
	}

	private boolean validateResetInput() {
		boolean ok = false;
		String code = codeInput.getText().toString();
		// The code must be exactly four characters long: "12345" is rejected, "1234" passes on to
		// the phone check.
		if (TextUtils.isEmpty(code) || code.length() != 4) {
			ToastUtil.show(self, "请输入正确的验证码!", true, false);
		} else {
			// At this point password holds the phone text; it is reassigned to the new password
			// below.
			String password = phoneInput.getText().toString();
			boolean isMobile = GolfUtils.isMobile(password);
			// Repeats the phone check from validatePhone, because confirm can be tapped without
			// ever requesting a code.
			if (TextUtils.isEmpty(password) || !isMobile) {
				ToastUtil.show(self, "请输入正确的手机号!", true, false);
			} else {
				password = passwordInput.getText().toString();
				if (TextUtils.isEmpty(password)) {
					ToastUtil.show(self, "请输入新密码!", true, false);
				} else {
					ok = true;
				}
			}
		}
		return ok;
	}

	public void resetPassword(View clickView) {
		CommonUtils.showLoading(this);
		ResetPasswordRequest request = new ResetPasswordRequest(this);
		RequestManager.requestPost(this, request, new ResetPasswordCallback(this));
	}

	public void verifyCode() {
		CommonUtils.showLoading(this);
		ResetCaptchaRequest request = new ResetCaptchaRequest(this);
		RequestManager.requestPost(this, request, new ResetCaptchaCallback(this));
	}
}
