/*
 * Describes the profile GET for one user, sending the numeric id as user_id. The URL is the same
 * one used for the own profile and for view lookups; only the callback differs.
 */
package com.aldador.golf.easemob.avatar;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class FriendProfileRequest implements RequestSpec {
    private final int userId;
    final ContactManager contactManager;

    FriendProfileRequest(ContactManager mgr, int userId) {
        contactManager = mgr;
        this.userId = userId;
    }

    @Override
    public String getURL() {
        return new StringBuilder(String.valueOf(ApiConfig.apiHost)).append("/v1/user/profile").toString();
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", userId);
        return params;
    }
}
