/*
 * Describes the add-friend call for the shared request layer: an empty parameter map and a URL
 * built from the API host and the target user id.
 */
package com.aldador.golf.easemob.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class AddFriendRequest implements RequestSpec {

    final AddContactActivity activity;
    private final int userId;
    AddFriendRequest(AddContactActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return new HashMap<String, Object>();
    }

    @Override
    public String getURL() {
        // The user id is the last path segment, e.g. id 42 gives apiHost + "/v1/user/friend/42".
        return ApiConfig.apiHost+"/v1/user/friend/"+this.userId;
    }
}
