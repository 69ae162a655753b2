/*
 * Describes the profile lookup that BannerPagerAdapter sends with RequestManager.requestGet: the
 * URL is the API host plus /v1/user/profile, and the only parameter is user_id, boxed as an
 * Integer, so user 15 gives {user_id=15}.
 */
package com.aldador.golf.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class UserProfileRequest implements RequestSpec {
    final BannerPagerAdapter adapter;
    private final int userId;

UserProfileRequest(BannerPagerAdapter bannerpageradapter, int userId) {
        adapter = bannerpageradapter;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("user_id", Integer.valueOf(userId));
       
        return hashmap;
    }

    @Override
    public String getURL() {
        return (new StringBuilder(String.valueOf(ApiConfig.apiHost))).append("/v1/user/profile").toString();
    }
}
