/*
 * Builds the upgrade-check request for ActivityAbout: the parameter map carries that activity's
 * version name, type 1 and the NetManager channel id, sent to the client upgrade path under
 * ApiConfig.apiHost.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.CommonUtils;
import common.net.tool.RequestSpec;

class AboutUpgradeRequest implements RequestSpec {
	final ActivityAbout about;

	AboutUpgradeRequest(ActivityAbout from) {
		about = from;
	}

	@Override
	public HashMap<String, Object> getRequst() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("vid", CommonUtils.getSystemVersionName(about));
		map.put("type", 1);
		map.put("channel", NetManager.channelId);
		return map;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/client/upgrade";
	}

}
