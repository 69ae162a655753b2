/*
 * Handles the splash screen's automatic HTTP login: on success it copies the tokens and IM user
 * into NetManager, derives the user id, enables auto-login and calls loginChat; a server error
 * sends the user to the login screen.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.component.MyApplication;
import com.easemob.chat.EMChat;
import common.net.api.NetManager;
import common.net.api.model.TokenResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SplashLoginCallback extends HttpCallback<TokenResponse> {
	SplashLoginCallback(ActivitySplash splash) {
		this .splash = splash;
	}

	final ActivitySplash splash;

	@Override
	public void handleResponse(Object obj) {
		TokenResponse response = (TokenResponse) obj;
		NetManager.accessToken = response.access_token;
		NetManager.imUser = response.im_user;
		NetManager.refreshToken = response.refresh_token;
		NetManager.expiresTime = response.expires_time;
		// If the second piece from spliteString is not an int, parseInt throws here and loginChat
		// never runs.
		NetManager.userId = Integer.parseInt(CommonUtils.spliteString(
				NetManager.imUser, '_')[1]);

		// login easemob
		EMChat.getInstance().setAutoLogin(true);
		MyApplication.getInstance().setIsAutoLogin(true);
		splash.loginChat(response);
	}

	@Override
	public void handleServerError(int status, String message) {
		splash.goToLogin();
	}
}
