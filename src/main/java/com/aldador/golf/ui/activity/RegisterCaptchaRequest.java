package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class RegisterCaptchaRequest implements RequestSpec {
    final ActivityRegisterNext registerActivity;

    RegisterCaptchaRequest(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", registerActivity.mobile);
        // Type 1 sets this request apart from ResetCaptchaRequest, which sends type 2 to the same
        // captcha path.
        params.put("type", 1);
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/user/captcha");
    }
}
