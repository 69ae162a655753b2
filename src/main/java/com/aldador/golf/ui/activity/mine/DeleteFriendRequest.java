/*
 * Builds the request that deletes the friend whose profile is open on ActivityMine.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 删除好友请求
 */
class DeleteFriendRequest implements RequestSpec {


    final ActivityMine activity;

    DeleteFriendRequest(ActivityMine activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        // Sends no body parameters, because the friend's id travels in the URL path.
        return new HashMap<String, Object>();
    }

    @Override
    public String getURL() {
        // ActivityMine.userProfile must be loaded before the URL is built.
        int user_id = activity.userProfile.user_id;
        return ApiConfig.apiHost + "/v1/user/friend/" + user_id;
    }
}
