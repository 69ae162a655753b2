package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.crypto.Md5Util;
import common.net.tool.RequestSpec;

class LoginRequest implements RequestSpec {
    final ActivityMyGameSelectGround ground;

    LoginRequest(ActivityMyGameSelectGround ground) {
        this.ground = ground;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", "13800000000");
        params.put("device_id", NetManager.deviceId);
        // The password is sent as the MD5 digest from Md5Util, the same hashing the other login
        // and register requests use.
        params.put("password", Md5Util.getMD5Str("PASSWORD_PLACEHOLDER"));
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/login");
    }
}
