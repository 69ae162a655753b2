/*
 * Runs on the UI thread after the splash screen's IM login succeeds: stores the IM user name,
 * initialises easeManager, opens the home tabs and finishes the splash one millisecond later.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.aldador.golf.component.MyApplication;
import common.net.api.model.TokenResponse;

class SplashHomeNavigator implements Runnable {
	SplashHomeNavigator(SplashImLoginCallback imCallback, TokenResponse loginResult) {
		this .imCallback = imCallback;
		this .loginResult = loginResult;
	}

	final SplashImLoginCallback imCallback;
	private final TokenResponse loginResult;

	@Override
	public void run() {
		Intent intent = new Intent(imCallback.splash.appContext, TabActivityHome.class);
		MyApplication.getInstance().setUserName(loginResult.im_user);
		MyApplication.easeManager.onInit(MyApplication.getInstance().getApplicationContext());
		imCallback.splash.startActivity(intent);
		// The Handler binds to the UI thread this runs on, so the finish runs as a later message
		// rather than inside this call.
		new Handler().postDelayed(new FinishActivityRunnable(this), 1);
	}

}
