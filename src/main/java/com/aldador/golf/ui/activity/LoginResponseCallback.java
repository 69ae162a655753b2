/*
 * Handles the HTTP login reply from the login screen: dismisses loading, copies the tokens and IM
 * user into NetManager, derives the numeric user id, enables auto-login and then starts the chat
 * login through loginChat.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.component.MyApplication;
import com.easemob.chat.EMChat;
import common.net.api.NetManager;
import common.net.api.model.TokenResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class LoginResponseCallback extends HttpCallback<TokenResponse> {
	LoginResponseCallback(ActivityLogin login, View view) {
		this .login = login;
		this .view = view;
	}

	final ActivityLogin login;
	private final View view;

	@Override
	public void handleResponse(Object obj) {
		CommonUtils.cancelLoading();
		TokenResponse response = (TokenResponse) obj;
		NetManager.accessToken = response.access_token;
		NetManager.imUser = response.im_user;
		// The second piece that CommonUtils.spliteString returns for '_' must parse as an int,
		// e.g. "42" gives userId 42; otherwise this throws before loginChat runs.
		NetManager.userId = Integer.parseInt(CommonUtils
				.spliteString(
						NetManager.imUser, '_')[1]);
		NetManager.refreshToken = response.refresh_token;
		NetManager.expiresTime = response.expires_time;
		
		// login easemob
		EMChat.getInstance().setAutoLogin(true);
		MyApplication.getInstance().setIsAutoLogin(true);
		login.loginChat(view, response);
	}

	@Override
	public void handleServerError(int status, String message) {
	}
}
