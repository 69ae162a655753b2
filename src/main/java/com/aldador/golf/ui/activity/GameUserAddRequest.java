/*
 * Builds the call that adds every contact in pickedContacts to game gameDetail.id, sending their
 * user ids joined by commas, e.g. ids 3 and 7 give "3,7"; an empty list sends an empty string.
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class GameUserAddRequest implements RequestSpec {
	final ActivityMyGameAdd activity;

	GameUserAddRequest(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params=new HashMap<String, Object>();
		StringBuffer selectIds=new StringBuffer();
		for(int i = 0; i < activity.pickedContacts.size(); i++) {
			selectIds.append(activity.pickedContacts.get(i).getGolfUserId());
			if(i != activity.pickedContacts.size() - 1) {
				selectIds.append(",");
			}
		}
		params.put("user", selectIds.toString());
		return params;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + activity.gameDetail.id + "/user/add";
	}
}
