/*
 * Describes the city list request: the URL joins the configured API host with the city path, and
 * no parameter map is sent.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class CityListRequest implements RequestSpec {
    final ActivityMyGameSelectGround ground;

    CityListRequest(ActivityMyGameSelectGround ground) {
        this.ground = ground;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/city");
    }
}
