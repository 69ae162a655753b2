package com.aldador.golf.component;

import com.aldador.golf.util.PreferencesUtil;

import common.net.api.NetManager;
import common.net.api.model.DeviceInfo;
import common.net.tool.HttpCallback;

class DeviceRegisterCallback extends HttpCallback<DeviceInfo> {

	final MyApplication application;

	DeviceRegisterCallback(MyApplication application) {
		super();
		this.application = application;
	}

	@Override
	public void handleResponse(Object response) {
		DeviceInfo responce = (DeviceInfo) response;
		// The id goes to NetManager.deviceId for this run. It is also stored as text under
		// "device_id", which MyApplication.onCreate parses back on later launches, so 77 is stored
		// as "77".
		NetManager.deviceId = responce.device_id;
		PreferencesUtil.putString(MyApplication.appContext, "device_id", responce.device_id + "");

	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}
}
