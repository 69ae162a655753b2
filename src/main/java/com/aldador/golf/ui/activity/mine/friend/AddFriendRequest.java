/*
 * Describes the POST that sends a friend request to friendId, with the id appended to the friend
 * path and an empty body. DeleteFriendRequest builds the same URL and is sent as a DELETE.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class AddFriendRequest implements RequestSpec {

    final UserProfileView owner;

    private final int friendId;

    AddFriendRequest(UserProfileView owner, int friendId) {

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
