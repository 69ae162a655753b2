/*
 * Collects a phone number, an SMS code and a new password in order to change the account password.
 * The send button requests a code only after verifyCode confirms that the entered phone matches
 * the logged-in account's phone. The confirm button validates all three inputs, copies them into
 * the phone, smsCode and newPassword fields and posts a change request. Both requests show a
 * loading indicator and pass this activity to their request and handler objects.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.util.ToastUtil;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

public class ActivityChangePassword extends BaseActivity {
    private Button confirmButton;
    private ImageButton clearButton;
    private EditText mobileEdit;
    private EditText smsEdit;
    private EditText passwordEdit;
    /**
     * Not private, so other classes in this package can reach them.
     */
    Button sendButton;
    PasswordCaptchaCountDownTimer countDownTimer;
    /**
     * These hold a snapshot of the input and are set only in onClick, just before a request is
     * built. The request objects receive this activity, not the values themselves.
     */
    String phone;
    String smsCode;
    String newPassword;

    private void findViews() {
        super.bindTitleBar();
        showTitleBack();
        clearButton = (ImageButton) findViewById(R.id.button_clear);
        mobileEdit = (EditText) findViewById(R.id.edit_mobile);
        smsEdit = (EditText) findViewById(R.id.edit_sms);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        sendButton = (Button) findViewById(R.id.button_send);
        sendButton.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(this);
        createCountDownTimer();
    }

    private void createCountDownTimer() {
        final int TOTAL_COUNT_DOWN_TIME;
        final int INTERVAL;

        // 60 000 ms in total at a 1 000 ms interval gives sixty one-second ticks.
        TOTAL_COUNT_DOWN_TIME = 60 * 1000;
        INTERVAL = 1000;
        countDownTimer = new PasswordCaptchaCountDownTimer(this,
                TOTAL_COUNT_DOWN_TIME, INTERVAL);
    }

    private void initData() {
    }

    @Override
    protected void initViews() {
        titleName.setText("修改密码");
    }

    @Override
    public void onClick(final View v) {
        if (v == titleBack) {
            finish();
        }
        switch (v.getId()) {
        case R.id.button_confirm:
            final String mobile;
            final String sms;
            final String password;

            mobile = mobileEdit.getText().toString();
            sms = smsEdit.getText().toString();
            password = passwordEdit.getText().toString();
            // The checks run in field order. The first empty field shows a hint and returns, so
            // nothing is stored or sent.
            if (CommonUtils.isNullOrEmpty(mobile)) {
                CommonUtils.showHintDialog(this, "请输入手机号");
                return;
            }
            if (CommonUtils.isNullOrEmpty(sms)) {
                CommonUtils.showHintDialog(this, "请输入验证码");
                return;
            }
            if (CommonUtils.isNullOrEmpty(password)) {
                CommonUtils.showHintDialog(this, "请输入新密码");
                return;
            }
            phone = mobile;
            smsCode = sms;
            newPassword = password;
            resetPassword();
            break;
        case R.id.button_clear:
            mobileEdit.setText("");
            break;
        case R.id.button_send:
            String mobile1;

            mobile1 = mobileEdit.getText().toString();

            // Only emptiness is checked here; whether the number matches the account is left to
            // verifyCode.
            if (CommonUtils.isNullOrEmpty(mobile1)) {
                CommonUtils.showHintDialog(this, "请输入手机号");
                return;
            }

            // Stored before verifyCode because that method compares this field, not the edit text.
            phone = mobile1;
            verifyCode();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.about_change_password);
        findViews();
        initData();
    }

    public void resetPassword() {
        CommonUtils.showLoading(this);
        RequestManager.requestPost(this, new PasswordChangeRequest(this),
                new PasswordChangeResponseHandler(this));
    }

	/**
	 * Requires phone to be set first. TextUtils.equals treats two nulls as equal and a single null
	 * as unequal, so a missing account phone never matches a non-empty input.
	 */
	public void verifyCode() {
		// 判断输入的手机号是否与账号登录的手机号一致
		if (!TextUtils.equals(phone, MyApplication.getInstance().getPhone())) {
			ToastUtil.show(self, "手机号与当前账号不符，请输入当前账号绑定的手机号", true, false);
			return;
		}
	CommonUtils.showLoading(this);
	RequestManager.requestPost(this, new PasswordCaptchaRequest(this),
            new PasswordCaptchaResponseHandler(this));

	}
}
