/*
 * Describes the banner list request: a fixed first page of at most 20 items, sent to the banner
 * path under ApiConfig.apiHost.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class BannerRequest implements RequestSpec {
    final ActivityDiscovery discovery;

    BannerRequest(ActivityDiscovery discovery) {
        this.discovery = discovery;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A limit of 20 with offset 0 asks for the first page; the next page would start at offset
        // 20.
        params.put("limit", 20);
        params.put("offset", 0);
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/banner/");
    }
}
