/*
 * Receives the chat SDK's login result for the login screen. An error posts a failure toast to the
 * UI thread. On success it saves the trimmed phone and password from the form and the IM user
 * name, starts contact loading, marks NetManager as logged in and posts navigation to home, then
 * loads groups and conversations and updates the IM nickname.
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
import common.net.tool.CommonUtils;

class LoginImCallback implements EMCallBack {
	LoginImCallback(ActivityLogin login, TokenResponse loginResult) {
		this .login = login;
		this .loginResult = loginResult;
	}

	final ActivityLogin login;
	private final TokenResponse loginResult;

	@Override
	public void onError(int arg0, final String message) {
		login.runOnUiThread(new LoginFailedToastRunnable(this, message));
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onSuccess() {
		CommonUtils.cancelLoading();
		MyApplication.getInstance().setPassword(login.passwordEdit.getText().toString().trim());
		MyApplication.getInstance().setPhone(login.phoneEdit.getText().toString().trim());
		MyApplication.getInstance().setUserName(loginResult.im_user);
		
		ContactManager.getInstance(login.self).asyncInitFriendsList();
		ContactManager.getInstance(login.self).asyncInitMyUserInfo();

		NetManager.loggedIn = true;

		// Navigation is posted before the loads below, so if they throw, the logout toast appears
		// after home was already requested and the nickname step is skipped.
		login.runOnUiThread(new LoginHomeNavigator(this, loginResult));

		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
			login.runOnUiThread(new LoginLogoutToastRunnable(this));
			return;
		}

		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance()
				.updateCurrentUserNick(MyApplication.placeholder.trim());
		// A failed nickname update is only logged; the login still stands.
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
	}
}
