package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ResetCaptchaRequest implements RequestSpec {
    final ActivityResetPassword resetActivity;

    ResetCaptchaRequest(ActivityResetPassword next) {
        resetActivity = next;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The phone is read straight from the input, so whatever is typed there is sent, including
        // an empty string.
        params.put("phone", resetActivity.phoneInput.getText().toString());
        params.put("type", 2);
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/user/captcha");
    }
}
