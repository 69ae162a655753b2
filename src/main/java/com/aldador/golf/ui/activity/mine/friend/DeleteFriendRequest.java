/*
 * Describes the friend removal sent through RequestManager.requestDelete. Its URL and empty
 * parameter map match AddFriendRequest, so only the HTTP method distinguishes removing from
 * adding.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class DeleteFriendRequest implements RequestSpec {

    final UserProfileView owner;

    private final int friendId;

    DeleteFriendRequest(UserProfileView owner, int friendId) {

        this.owner = owner;
        this.friendId = friendId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return new HashMap<>();
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost+"/v1/user/friend/"+friendId;
    }

}
