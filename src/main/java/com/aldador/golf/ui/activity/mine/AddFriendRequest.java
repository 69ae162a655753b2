/*
 * Describes the add-friend request: the target user's id travels only in the URL path, so no body
 * parameters are sent.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class AddFriendRequest implements RequestSpec {
	
	private final int friendId;
	final ActivityContactList activity;
	
	AddFriendRequest(ActivityContactList activity, int friendId) {
		this.activity = activity;
		this.friendId = friendId;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// For friendId 42 this gives apiHost followed by /v1/user/friend/42.
		return ApiConfig.apiHost + "/v1/user/friend" + "/" + friendId;
	}

}
