/*
 * Builds the request that changes the user's phone number with the number and SMS code entered on
 * the mobile input screen.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 验证码修改手机号请求数据
 */
class PhoneChangeRequest implements RequestSpec {


    final ActivityInputMobile activity;

    PhoneChangeRequest(ActivityInputMobile activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Both values are read from the activity when the request is built, so the number and code
        // must already be set there.
        params.put("phone", activity.mobile);
        params.put("captcha", activity.smsCode);
        return params;
    }


    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/phone";
    }
}
