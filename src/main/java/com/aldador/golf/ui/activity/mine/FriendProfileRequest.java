/*
 * Request for another user's profile from the contact list. The user id goes in the body as
 * user_id, and the path is the shared profile endpoint.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class FriendProfileRequest implements RequestSpec {

    private final int userId;
    final ActivityContactList activity;
    
    FriendProfileRequest(ActivityContactList activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }
    
    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> request = new HashMap<String, Object>();
        // The id is sent as an Integer, autoboxed from the int field.
        request.put("user_id", userId);
        return request;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/profile";
    }

}
