/*
 * Receives the chat SDK's login result during the splash screen's auto-login. An error posts a
 * toast that then returns to login. On success it loads the user's own info, marks NetManager
 * logged in, posts navigation to home, then loads groups, conversations and the friends list; an
 * exception there posts a logout toast and skips the nickname update, whose own failure is only
 * logged.
 */
package com.aldador.golf.ui.activity;

import android.util.Log;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import common.net.api.NetManager;
import common.net.api.model.TokenResponse;

class SplashImLoginCallback implements EMCallBack {
	SplashImLoginCallback(ActivitySplash splash, TokenResponse loginResult) {
		this .splash = splash;
		this .loginResult = loginResult;
	}

	final ActivitySplash splash;
	private final TokenResponse loginResult;

	@Override
	public void onError(int arg0, final String message) {
		splash.runOnUiThread(new SplashLoginFailedToastRunnable(this, message));
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onSuccess() {
		ContactManager.getInstance(splash.appContext).asyncInitMyUserInfo();

		NetManager.loggedIn = true;

		// Posted before the loads below, so home is requested even if they throw.
		splash.runOnUiThread(new SplashHomeNavigator(this, loginResult));

		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			ContactManager.getInstance(splash.appContext).asyncInitFriendsList();
		} catch (Exception e) {
			e.printStackTrace();
			splash.runOnUiThread(new SplashLogoutToastRunnable(this));
			return;
		}

		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance()
				.updateCurrentUserNick(MyApplication.placeholder.trim());
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
	}
}
