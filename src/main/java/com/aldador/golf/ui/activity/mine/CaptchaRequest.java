/*
 * Builds the captcha request for the number typed on the mobile input screen.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 修改手机号码获取验证码请求数据类
 */
class CaptchaRequest implements RequestSpec {


    final ActivityInputMobile activity;

    CaptchaRequest(ActivityInputMobile activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Read when the request is built, so the activity must already hold the number.
        params.put("phone", activity.mobile);
        // The fixed type value sent with every request of this kind.
        params.put("type", 3);
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/captcha";
    }
}
