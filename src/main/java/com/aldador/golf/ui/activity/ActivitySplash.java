/*
 * Shows the launch screen and chooses the next step. When GolfUtils.isAppUpgrade is true it posts
 * SplashToGuideRunnable after 2000 ms; when auto-login is on, a user name is stored and the chat
 * SDK reports a logged-in session, it calls login at once; otherwise it posts SplashRunnable after
 * 2000 ms. Location updates start in every case. login sends SplashLoginRequest with
 * SplashLoginCallback, and loginChat signs into chat with the token's im_user and the MD5 of the
 * stored password, passing the outcome to SplashImLoginCallback.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import common.net.crypto.Md5Util;
import common.net.api.model.TokenResponse;
import common.net.tool.LocationService;

/**
 * 启动页
 */
public class ActivitySplash extends Activity {
	Context appContext;

	/**
	 * Finishing the splash after starting the login screen keeps Back from returning to it.
	 */
	final void goToLogin() {
		Intent intent=new Intent();
		intent.setClass(appContext, ActivityLogin.class);
		startActivity(intent);
		finish();
	}

	public void login() {
		common.net.tool.RequestManager.requestPost(ActivitySplash.this, new SplashLoginRequest(this), new SplashLoginCallback(this));
	}

	public void loginChat(final TokenResponse response) {
		// Each failed check shows a toast and returns before the chat SDK is called, so
		// SplashImLoginCallback never runs.
		if (!GolfUtils.isNetWorkConnected(this)) {
			Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}
		String currentUsername = response.im_user;
		String currentPassword = Md5Util.getMD5Str(MyApplication.getInstance().getPassword());

		if (TextUtils.isEmpty(currentUsername)) {
			Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(currentPassword)) {
			Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
			return;
		}

        EMChatManager.getInstance().login(currentUsername,currentPassword, new SplashImLoginCallback(this, response));
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.golf_activity_splash);
		appContext = this.getApplicationContext();
		// Created on the main thread, so the delayed runnables run on the UI thread.
		Handler handler = new Handler();

		if(GolfUtils.isAppUpgrade(appContext)) {
			handler.postDelayed(new SplashToGuideRunnable(this), 2000);
		}else if(MyApplication.getInstance().isAutoLogin() &&
        	!TextUtils.isEmpty(MyApplication.getInstance().getUserName()) &&
            EMChat.getInstance().isLoggedIn()) {
        		login();
		}else{
			handler.postDelayed(new SplashRunnable(this), 2000);			
		}
		new LocationService(getApplicationContext()).startLocation();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}
}
