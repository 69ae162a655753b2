package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.crypto.Md5Util;
import common.net.tool.RequestSpec;

class PasswordLoginRequest implements RequestSpec {
    final ActivityRegisterNext registerActivity;

    PasswordLoginRequest(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", registerActivity.mobile);
        params.put("device_id", NetManager.deviceId);
        // The text is hashed exactly as typed, without trimming, so the digest equals the one
        // RegisterRequest sends for the same input.
        params.put("password",
                Md5Util.getMD5Str(registerActivity.passwordInput.getText().toString()));
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/login");
    }
}
