/*
 * Describes the add-friend POST that ContactAdapter.addFriend sends through RequestManager. The
 * target user id goes into the URL path: user 42 gives apiHost plus /v1/user/friend/42.
 */
package com.aldador.golf.easemob.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class AddFriendRequest implements RequestSpec {
    private final int userId;
    final ContactAdapter adapter;

    AddFriendRequest(ContactAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/friend/" + userId;
    }
}
