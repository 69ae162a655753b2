/*
 * Builds the course list query for /v1/course. It sends exactly one filter, chosen in a fixed
 * order: city, then default location, then name.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.CommonUtils;
import common.net.tool.RequestSpec;

/**
 * 按城市、位置或名称获取球场
 */
class CourseListRequest implements RequestSpec {
    final ActivityMyGameSelectGround ground;
    private final int cityId;
    private final String keyword;

    CourseListRequest(ActivityMyGameSelectGround ground, int cityId, String key) {
        this.ground = ground;
        this.cityId = cityId;
        keyword = key;

    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A cityId of 0 means no city. Any other value wins even over a keyword: city 5 with
        // keyword "abc" sends only city=5.
        if (cityId != 0) {
            params.put("city", cityId);
        } else if (CommonUtils.isNullOrEmpty(keyword)) {
            // With no city and a null or empty keyword, the static default location from the
            // course selection screen is sent.
            params.put("location", ActivityMyGameSelectGround.defaultLocation);
        } else {
            // HttpConnector encodes the query values itself.
            params.put("name", keyword);
        }
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + ("/v1/course");
    }
}
