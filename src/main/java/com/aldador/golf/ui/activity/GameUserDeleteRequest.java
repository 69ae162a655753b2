/*
 * Builds the call that removes the users in invitees from game gameDetail.id, joining their ids
 * with commas; the i < size - 1 test adds a comma after every id but the last, so ids 3, 7 and 9
 * give "3,7,9".
 */
package com.aldador.golf.ui.activity;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class GameUserDeleteRequest implements RequestSpec{
	final ActivityMyGameAdd activity;

	GameUserDeleteRequest(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> params=new HashMap<String, Object>();
		StringBuffer selectIds=new StringBuffer();
		for(int i=0; i < activity.invitees.size(); i++) {
			selectIds.append(activity.invitees.get(i).getGolfUserId());
			if(i < activity.invitees.size() - 1) {
				selectIds.append(",");
			}
		}
		params.put("user", selectIds.toString());
		return params;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + activity.gameDetail.id + "/user/del";
	}
}
