package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.crypto.Md5Util;
import common.net.tool.RequestSpec;

class RegisterRequest implements RequestSpec {
    final ActivityRegisterNext registerActivity;

    RegisterRequest(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", registerActivity.mobile);
        // The captcha and nickname are read without trimming, so any spaces typed around them are
        // sent as they are.
        params.put("captcha", registerActivity.codeInput.getText().toString());
        params.put("nick_name", registerActivity.nicknameInput.getText().toString());
        params.put("password",
                Md5Util.getMD5Str(registerActivity.passwordInput.getText().toString()));
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/user");
    }
}
