/*
 * Request for the course list used by ActivityVS, sent with no body parameters to the common
 * vscourse endpoint.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class VsCourseRequest implements RequestSpec {

	final ActivityVS activity;
	
    VsCourseRequest(ActivityVS activity) {
        this.activity = activity;
    }
    
	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/common/vscourse";
	}

}
