/*
 * Head-to-head analysis request: the current user is always the source, and the destination is the
 * opponent or, for a self view, 0.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

class VsAnalysisRequest implements RequestSpec {

	final ActivityVS activity;
	private final boolean isSelf;
	
    VsAnalysisRequest(ActivityVS activity, boolean isSelf) {
        this.activity = activity;
        this.isSelf = isSelf;
    }
    
	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("src_user_id", NetManager.userId);
		if (!isSelf) {
            // Needs activity.opponent to be set whenever isSelf is false, because its user_id is
            // read here.
            request.put("dst_user_id", activity.opponent.user_id);
		} else {
            request.put("dst_user_id", 0);
		}
		return request;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/user/vsanalysis";
	}

}
