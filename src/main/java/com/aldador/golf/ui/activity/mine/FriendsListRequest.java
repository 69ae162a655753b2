/*
 * Describes the friend-list request used by ActivityFriendsList: a fixed path under
 * ApiConfig.apiHost with no parameter map, since getRequst returns null.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class FriendsListRequest implements RequestSpec{

	final ActivityFriendsList friendsList;

	FriendsListRequest(ActivityFriendsList activityFriendsList) {
		friendsList = activityFriendsList;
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
