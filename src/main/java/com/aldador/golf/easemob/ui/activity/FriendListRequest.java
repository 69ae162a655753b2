package com.aldador.golf.easemob.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * Describes the friend list endpoint under ApiConfig.apiHost. It sends no parameters and returns
 * null for them.
 */
class FriendListRequest implements RequestSpec {
    final ActivityContactsPick activity;

    FriendListRequest(ActivityContactsPick activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {

        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/friend/";
    }
}
