/*
 * Requests the profile of a given user for ActivityMine.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 显示个人中心信息请求数据
 */
class UserProfileRequest implements RequestSpec {

    final ActivityMine activity;


    /**
     * Fixed when the request is created, unlike the requests that read the activity when they are
     * built.
     */
    private final int userId;

    UserProfileRequest(ActivityMine activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params=new HashMap<String, Object>();

        // The only parameter sent; the URL is the same profile endpoint that
        // UserMainProfileRequest uses.
        params.put("user_id", userId);
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/profile";
    }
}
