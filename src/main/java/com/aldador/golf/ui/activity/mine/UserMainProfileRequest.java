/*
 * Requests the own user profile for ActivityUserMain.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 获取用户信息请求数据类
 */
class UserMainProfileRequest implements RequestSpec {

    final ActivityUserMain activity;

    UserMainProfileRequest(ActivityUserMain activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        // Returns no parameter map, so the call is the bare profile URL with no extra values.
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/profile";
    }
}
