/*
 * Application entry point that, on startup, exposes itself and its context statically, installs
 * the crash handler, initializes NetManager, restores or requests the device id, and finally
 * initializes the chat helper. The other methods are thin accessors over AppHelper for chat
 * credentials and contacts, and over PreferencesUtil for login and profile values.
 */
package com.aldador.golf.component;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.applib.notification.AppHelper;
import com.aldador.golf.util.AppLog;
import com.aldador.golf.util.PreferencesUtil;
import com.easemob.EMCallBack;

import common.net.api.NetManager;
import common.net.tool.RequestManager;

import java.util.Map;

public class MyApplication extends Application {

	public static Context appContext;
	public static String placeholder = "";
	private static MyApplication instance;
	/**
	 * Shared chat helper created when the class loads; its onInit runs at the end of onCreate.
	 */
	public static AppHelper easeManager = new AppHelper();
	public final String usernameKey = "username";

	private void initCrashHandler() {
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void deviceRegister() {
		RequestManager.requestPost(this, new DeviceRegisterRequest(this), new DeviceRegisterCallback(this));
	}

	public Map<String, ChatUser> getContactList() {
		return easeManager.getContactList();
	}

	/**
	 * Strips the hlsports_ prefix from the chat id and parses the rest, so hlsports_1024 gives
	 * 1024; a remainder that is not an integer throws NumberFormatException.
	 */
	public int getGolfUserName() {

		return Integer.parseInt(easeManager.getHXId().replace("hlsports_", ""));
	}

	public String getPassword() {
		return easeManager.getPassword();

	}

	/**
	 * Reads login_mobile, a different key from the user_phone that saveUserInfo writes.
	 */
	public String getPhone() {
		return PreferencesUtil.getString(appContext, "login_mobile", "");
	}

	/**
	 * Rebuilds the user from the profile keys saveUserInfo writes, with empty strings for missing
	 * ones; user_golf_id is not read back.
	 */
	public ChatUser getSavedUserInfo() {
		ChatUser loginUser = new ChatUser();
		loginUser.setPhone(PreferencesUtil.getString(appContext, "user_phone", ""));
		loginUser.setUsername(PreferencesUtil.getString(appContext, "user_im_user_id", ""));
		loginUser.setNick(PreferencesUtil.getString(appContext, "user_nick_name", ""));
		loginUser.setAvatar(PreferencesUtil.getString(appContext, "user_avatar", ""));
		return loginUser;
	}

	public String getUserName() {
		return easeManager.getHXId();
	}

	public boolean isAutoLogin() {
		return PreferencesUtil.getBoolean(appContext, "is_autologin", false);
	}

	public void logout(EMCallBack callbackd) {
		easeManager.logout(callbackd);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppLog.debug("MyApplication--onCreate");
		// The static context is set first because NetManager.init and the preference reads below
		// use it.
		appContext = this;
		instance = this;

		initCrashHandler();
		NetManager.init(MyApplication.appContext);
		String device_id = PreferencesUtil.getString(MyApplication.appContext, "device_id", "");
		// With no stored id, a registration request is sent and DeviceRegisterCallback later saves
		// the id. Otherwise the stored text, e.g. "77", is parsed back to 77, and a value that is
		// not a number throws NumberFormatException.
		if (TextUtils.isEmpty(device_id)) {
			deviceRegister();
		} else {
			NetManager.deviceId = Integer.valueOf(device_id);
		}

		easeManager.onInit(appContext);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		AppLog.debug("MyApplication--onTerminate");
	}

	public void saveUserInfo(ChatUser loginUser) {

		PreferencesUtil.putString(appContext, "user_phone", loginUser.getPhone());
		PreferencesUtil.putInt(appContext, "user_golf_id", loginUser.getGolfUserId());
		PreferencesUtil.putString(appContext, "user_im_user_id", loginUser.getUsername());
		PreferencesUtil.putString(appContext, "user_nick_name", loginUser.getNick());
		PreferencesUtil.putString(appContext, "user_avatar", loginUser.getAvatar());

	}

	public void setContactList(Map<String, ChatUser> contactList) {
		easeManager.setContactList(contactList);
	}

	public void setIsAutoLogin(boolean isAutoLogin) {
		PreferencesUtil.putBoolean(appContext, "is_autologin", isAutoLogin);
	}

	public void setPassword(String pwd) {
		easeManager.setPassword(pwd);
	}

	public void setPhone(String phone) {
		PreferencesUtil.putString(appContext, "login_mobile", phone);
	}

	public void setUserName(String username) {
		easeManager.setHXId(username);
	}
}
