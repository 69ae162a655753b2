/*
 * Builds the splash screen's automatic login request to apiHost + "/v1/login" from the stored
 * phone, NetManager's device id and the stored password.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.component.MyApplication;
import common.net.crypto.Md5Util;
import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class SplashLoginRequest implements RequestSpec {
	
	SplashLoginRequest(ActivitySplash splash) {
		this .splash = splash;
	}

	final ActivitySplash splash;

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/login";
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("phone", MyApplication.getInstance().getPhone());
		map.put("device_id", NetManager.deviceId);
		// The password goes out as the MD5 digest Md5Util produces from the stored value.
		map.put("password",
				Md5Util.getMD5Str(MyApplication.getInstance().getPassword()));

		return map;
	}

}
