/*
 * Describes the device-registration POST: getURL gives the /v1/device endpoint on
 * ApiConfig.apiHost and getRequst builds its parameters; MyApplication.deviceRegister sends it
 * with a DeviceRegisterCallback.
 */
package com.aldador.golf.component;

import android.os.Build;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.CommonUtils;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class DeviceRegisterRequest implements RequestSpec {

	final MyApplication application;

	DeviceRegisterRequest(MyApplication application) {
		this.application = application;
	}

	/**
	 * Values are read from NetManager's static fields at each call, while device_type is always
	 * the text "1".
	 */
	@Override
	public HashMap<String, Object> getRequst() {

		HashMap<String, Object> requst = new HashMap<String, Object>();
		requst.put("duid", NetManager.imei);
		requst.put("device_type", "1");
		requst.put("client_version", NetManager.systemVersion);
		requst.put("client_channel", NetManager.channelId);
		requst.put("device_model", CommonUtils.getModal());
		requst.put("os_version", Build.VERSION.RELEASE);

		return requst;
	}

	@Override
	public String getURL() {

		return ApiConfig.apiHost + "/v1/device";
	}
}
