/*
 * Describes the profile GET for a user whose numeric id ContactManager derived from a chat id; the
 * id is fixed at construction and sent as user_id.
 */
package com.aldador.golf.easemob.avatar;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class UserProfileRequest implements RequestSpec {
    final ContactManager contactManager;
    private final int userId;

    UserProfileRequest(ContactManager contactManager, int userId) {
        this.contactManager = contactManager;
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
