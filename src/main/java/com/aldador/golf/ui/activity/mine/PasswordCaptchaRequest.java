/*
 * Builds the change-password captcha request: the body carries the activity's phone with type 2,
 * and the URL is the API host plus the captcha path.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class PasswordCaptchaRequest implements RequestSpec {

    final ActivityChangePassword activity;

    PasswordCaptchaRequest(ActivityChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> request = new HashMap<String, Object>();
        // The phone is read each time getRequst runs, not when this object is built, so it
        // reflects the activity's current value.
        request.put("phone", activity.phone);
        request.put("type", 2);
        return request;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/captcha";
    }

}
