/*
 * Describes the POST that UserProfileView.acceptFriend sends to verify an incoming friend request.
 * The requester's id goes into the URL path and the body carries only status "1".
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class AcceptFriendRequest implements RequestSpec {

    final UserProfileView owner;

    private final int userId;

    AcceptFriendRequest(UserProfileView owner, int userId) {

        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status","1");
        return params;
    }

    @Override
    public String getURL() {
        // For a userId of 42 the path becomes /v1/user/friend/42/verify.
        return String.format(ApiConfig.apiHost + "/v1/user/friend/%s/verify", userId);
    }
}
