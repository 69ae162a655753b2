package com.aldador.golf.easemob.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

/**
 * Request spec for removing a friend. It sends no parameters, and the target comes only from the
 * URL.
 */
class DeleteFriendRequest implements RequestSpec {

    final ActivityUserDetail activity;
    DeleteFriendRequest(ActivityUserDetail activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return new HashMap<String, Object>();
    }

    @Override
    public String getURL() {
        // chat user names carry a prefix that the API path does not use
        String user_name = activity.user.getUsername().replace("hlsports_","");
        // For example "hlsports_abc" gives apiHost + "/v1/user/friend/abc".
        return ApiConfig.apiHost+"/v1/user/friend/"+user_name;
    }
}
