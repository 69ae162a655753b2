package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.crypto.Md5Util;
import common.net.tool.RequestSpec;

class ResetPasswordRequest implements RequestSpec {
    final ActivityResetPassword resetActivity;

    ResetPasswordRequest(ActivityResetPassword next) {
        resetActivity = next;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", resetActivity.phoneInput.getText().toString());
        params.put("captcha", resetActivity.codeInput.getText().toString());
        // The new password is hashed the same way as in RegisterRequest and PasswordLoginRequest,
        // so a later login with the same text sends a matching digest.
        params.put("password",
                Md5Util.getMD5Str(resetActivity.passwordInput.getText().toString()));
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/user/password");
    }
}
