/*
 * Describes a request for one friend: an empty parameter map and a URL built from the API host
 * plus /v1/user/friend/ and the friend id.
 */
package com.aldador.golf.easemob.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class FriendUrlProvider implements RequestSpec{
	private final int friendId;
	final ChatAllHistoryActivity historyActivity;
	
	FriendUrlProvider(ChatAllHistoryActivity history, int id) {
		this.historyActivity = history;
		this.friendId = id;
	}
	
	@Override
	public HashMap<String, Object> getRequst(){
		return new HashMap<>();
	}

	@Override
	public String getURL() {
		// With id 42, the URL ends in /v1/user/friend/42.
		return (new StringBuilder(String.valueOf(ApiConfig.apiHost))).append(
				"/v1/user/friend/").append(friendId).toString();
	}
}
