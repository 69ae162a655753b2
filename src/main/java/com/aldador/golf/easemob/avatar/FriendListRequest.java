/*
 * Describes the GET for the current user's friend list: the API host plus the friend path, with no
 * parameters, hence the null map.
 */
package com.aldador.golf.easemob.avatar;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class FriendListRequest implements RequestSpec {
    final ContactManager contactManager;

    FriendListRequest(ContactManager contactManager) {
        this.contactManager = contactManager;
    }

    @Override
    public String getURL() {
        return new StringBuilder(String.valueOf(ApiConfig.apiHost)).append("/v1/user/friend/").toString();
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

}
