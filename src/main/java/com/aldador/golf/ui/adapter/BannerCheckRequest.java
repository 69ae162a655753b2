/*
 * Describes the banner check call posted by BannerPagerAdapter.hitAd: it has no body parameters,
 * and its URL is the API host plus /v1/banner/{id}/check, so id 7 gives <host>/v1/banner/7/check.
 */
package com.aldador.golf.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class BannerCheckRequest implements RequestSpec {
    final BannerPagerAdapter adapter;
    private final int bannerId;

    BannerCheckRequest(BannerPagerAdapter bannerpageradapter, int id) {
        adapter = bannerpageradapter;
        bannerId = id;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return String.format((new StringBuilder(String.valueOf(ApiConfig.apiHost))).append("/v1/banner/%d/check").toString(), Integer.valueOf(bannerId));
    }
}
