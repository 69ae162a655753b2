/*
 * Builds the login request. The phone and password fields are read when getRequst is called, so
 * the values sent are whatever is typed at that moment.
 */
package com.aldador.golf.ui.activity;

import common.net.crypto.Md5Util;
import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class LoginFormRequest implements RequestSpec {
	LoginFormRequest(ActivityLogin login) {
		this .login = login;
	}

	final ActivityLogin login;

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/login";
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("phone", login.phoneEdit.getText().toString());
		map.put("device_id", NetManager.deviceId);
		// The password is sent as the MD5 digest of the typed text, while the phone number is sent
		// as typed.
		map.put("password", Md5Util.getMD5Str(login.passwordEdit.getText().toString()));

		return map;
	}
}
