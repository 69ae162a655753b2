/*
 * Describes the profile lookup that InviteMessageAdapter.openProfile sends as a GET. The user id
 * goes in the user_id parameter rather than in the path, so user 42 gives {user_id=42}.
 */
package com.aldador.golf.easemob.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ProfileRequest implements RequestSpec {
    private final int userId;
    final InviteMessageAdapter adapter;

    ProfileRequest(InviteMessageAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("user_id", userId);
        return param;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/profile";
    }
}
