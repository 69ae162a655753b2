/*
 * First registration step: the user enters a mobile number, which is checked and then passed as
 * the mobile extra to ActivityRegisterNext. Tapping the agreement text sets ActivityWeb's static
 * url and title, then opens it. onCreate registers this screen with AccountActivityManager.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.mine.ActivityWeb;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

public class ActivityRegister extends BaseActivity{

	private ImageView avatarView;
	private ImageView phoneIconView;
	private EditText phoneInput;
	private Button confirmButton;
	private TextView agreementText;
	private TextView checkBoxText;
	
	private void findViews(){
		//注册布局
		avatarView = (ImageView) findViewById(R.id.reglog_avatar);
		View item1Area = (View) findViewById(R.id.item1);
		phoneIconView = (ImageView) item1Area.findViewById(R.id.iv_item);
		// item1 is a shared item layout, so its icon and input are looked up inside it rather than
		// in the whole screen.
		phoneIconView.setImageResource(R.drawable.golf_register_phone);
		phoneInput = (EditText) item1Area.findViewById(R.id.et_item);
		setPhoneInputFilter(phoneInput);
		confirmButton = (Button) findViewById(R.id.reglog_confirm);
		confirmButton.setOnClickListener(this);
		checkBoxText = (TextView) findViewById(R.id.check_box);
		agreementText = (TextView) findViewById(R.id.text_info);
		
		confirmButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		
	}
	
	/**
	 * 验证手机号码是否为符合规则
	 */
	private boolean validatePhone() {
		// Returns true only when GolfUtils.isMobile accepts the text; otherwise a toast asks for a
		// valid number and false is returned.
		boolean ret = false;
		if (!GolfUtils.isMobile(phoneInput.getText().toString())) {
			ToastUtil.show(self, "请输入正确的手机号", true, false);
		} else {
			ret = true;
		}
		return ret;
	}
	
	@Override
	protected void initViews() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_register);
		findViews();
	
		
		// Adds this screen to AccountActivityManager.
		AccountActivityManager.getInstance().addActivity(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v==confirmButton){
			if(validatePhone()){
				//显示下一步页面
				Intent intent = new Intent();
				intent.setClass(self,ActivityRegisterNext.class);
				// The number is read again from the input, the same text that just passed
				// validatePhone.
				intent.putExtra("mobile",phoneInput.getText().toString());
				startActivity(intent);
			}
			
		}else if(v==agreementText){
			// The static url and title are set before navigateTo so they are in place when
			// ActivityWeb starts.
			ActivityWeb.url = "http://static.service.example/company/talk.html";
			ActivityWeb.title="服务协议";
			navigateTo(ActivityWeb.class);
		}
		
	}
	
}
