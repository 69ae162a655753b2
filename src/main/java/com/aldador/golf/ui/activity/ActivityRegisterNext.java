/*
 * Collects the verification code, nickname and password for the mobile number passed in the
 * launching intent, and sends the registration requests. The code button posts a captcha request.
 * The confirm button validates the three fields and then posts a register request. Each request
 * and callback object is built with this activity, and they reach its package-visible inputs,
 * mobile and countDownTimer through it. login and loginChat are public follow-up steps: loginChat
 * hashes the typed password with MD5 and logs in to EMChatManager, passing the TokenResponse
 * along.
 */
package com.aldador.golf.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChatManager;
import common.net.crypto.Md5Util;
import common.net.api.model.TokenResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

public class ActivityRegisterNext extends BaseActivity {

	private ImageView avatarView;
	private ImageView codeIcon;
	private ImageView nicknameIcon;
	private ImageView passwordIcon;

	EditText codeInput;
	EditText nicknameInput;
	EditText passwordInput;

	Button codeButton;
	private Button confirmButton;

	String mobile;
	
	/**
	 * Built when the field is initialised, before onCreate. findViews sets it as the nickname
	 * field's only filter, and setFilters replaces any filters declared in the layout.
	 */
	InputFilter nicknameFilter = new ByteLengthInputFilter(this);

	RegisterCountDownTimer countDownTimer;

	private void createCountDownTimer() {
		// Called once, from findViews, with 60 * 1000 = 60000 and 1000. The timer is only created
		// and stored here, not started.
		countDownTimer = new RegisterCountDownTimer(this, 60 * 1000, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_register_next);
		findViews();
		readMobile();
		// Runs after the views and the mobile extra are ready, adding this screen to the shared
		// AccountActivityManager singleton.
		AccountActivityManager.getInstance().addActivity(this);
	}
	
	private void findViews() {
		avatarView = (ImageView) findViewById(R.id.reglog_avatar);

		// item1, item2 and item3 reuse the ids iv_item, et_item and btn_item, so each lookup is
		// scoped to its item view to get that row's own widgets.
		View item1View = findViewById(R.id.item1);
		codeIcon = (ImageView) item1View.findViewById(R.id.iv_item);
		codeIcon.setImageResource(R.drawable.golf_register_verify_code);
		codeInput = (EditText) item1View.findViewById(R.id.et_item);
		setCodeInputFilter(codeInput);
		codeButton = (Button) item1View.findViewById(R.id.btn_item);
		// Only the code row shows its button; the other rows leave btn_item as the layout sets it.
		codeButton.setVisibility(View.VISIBLE);
		codeButton.setOnClickListener(this);

		View item2View = findViewById(R.id.item2);
		nicknameIcon = (ImageView) item2View.findViewById(R.id.iv_item);
		nicknameIcon.setImageResource(R.drawable.golf_register_nickname);
		nicknameInput = (EditText) item2View.findViewById(R.id.et_item);
		nicknameInput.setHint("昵称");
		nicknameInput.setFilters(new InputFilter[]{ nicknameFilter });

		View item3View = findViewById(R.id.item3);
		passwordIcon = (ImageView) item3View.findViewById(R.id.iv_item);
		passwordIcon.setImageResource(R.drawable.golf_register_password);
		passwordInput = (EditText) item3View.findViewById(R.id.et_item);
		setPasswordInputFilter(passwordInput);

		confirmButton = (Button) findViewById(R.id.reglog_confirm);
		confirmButton.setOnClickListener(this);
		
		codeInput.setHint("验证码");
		passwordInput.setHint("密码");

		createCountDownTimer();
	}
	
	
	
	@Override
	public void onClick(View clickView) {
		// Compares by reference, because both buttons share this activity as their click listener.
		if (clickView == confirmButton) {
			if (validateRegisterInput()) {
				register(clickView);
			}
		} else if (clickView == codeButton) {
			// No phone check here, since the number comes from the intent rather than from an
			// input field.
			verifyCode();
		}
	}

	@Override
	protected void initViews() {
	}

	private void readMobile() {
		// Null if the launching intent has no "mobile" extra.
		mobile = getIntent().getStringExtra("mobile");
	}

	private boolean validateRegisterInput() {
		boolean ok = false;
		String code = codeInput.getText().toString();
		// Only the first failing field shows a toast. For example, "123" fails on length and the
		// nickname is never checked, while "1234" moves on to the nickname and then the password.
		if (TextUtils.isEmpty(code) || code.length() != 4) {
			ToastUtil.show(self, "请输入正确的验证码!", true, false);
		} else {
			String nickname = nicknameInput.getText().toString();
			if (TextUtils.isEmpty(nickname)) {
				ToastUtil.show(self, "请输入昵称!", true, false);
			} else {
				String password = passwordInput.getText().toString();
				if (TextUtils.isEmpty(password)) {
					ToastUtil.show(self, "请输入密码!", true, false);
				} else {
					ok = true;
				}
			}
		}
		return ok;
	}

	public void register(View clickView) {
		CommonUtils.showLoading(this);
		RegisterRequest request = new RegisterRequest(this);
		RequestManager.requestPost(this, request, new RegisterCallback(this));
	}

	public void login() {
		CommonUtils.showLoading(this);
		PasswordLoginRequest request = new PasswordLoginRequest(this);
		// Same loading-then-post pattern as register, using PasswordLoginRequest and
		// LoginSuccessCallback.
		RequestManager.requestPost(this, request, new LoginSuccessCallback(this));
	}

	public void verifyCode() {
		CommonUtils.showLoading(this);
		RegisterCaptchaRequest request = new RegisterCaptchaRequest(this);
		RequestManager.requestPost(this, request, new RegisterCaptchaCallback(this));
	}

	public void loginChat(final TokenResponse tokenResponse) {
		CommonUtils.showLoading(this);
		// The network check runs before any field is read, so an offline device only gets the
		// network toast.
		if (!GolfUtils.isNetWorkConnected(this)) {
			Toast.makeText(this, R.string.network_isnot_available,
					Toast.LENGTH_SHORT).show();
			return;
		}
		String userName = tokenResponse.im_user;
		// Trimmed before hashing, so leading or trailing spaces do not change the MD5 sent to the
		// chat server.
		String pwd = passwordInput.getText().toString().trim();
		pwd = Md5Util.getMD5Str(pwd);
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(this, R.string.User_name_cannot_be_empty ,Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// 调用sdk登陆方法登陆聊天服务器
		// The token response is handed to the callback so it is still available once the chat
		// login completes.
		EMChatManager.getInstance().login(userName, pwd, new ImLoginCallback(this, tokenResponse));
	}
}
