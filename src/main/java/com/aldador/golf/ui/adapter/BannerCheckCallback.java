/*
 * Receives the reply to the banner check request that BannerPagerAdapter.hitAd posts; the response
 * is cast to OperationResponse and nothing more is done, and server errors are ignored.
 */
package com.aldador.golf.ui.adapter;

import common.net.api.model.OperationResponse;
import common.net.tool.HttpCallback;

class BannerCheckCallback extends HttpCallback<OperationResponse> {

    BannerCheckCallback(BannerPagerAdapter bannerpageradapter) {
        adapter = bannerpageradapter;
    }

    @Override
    public void handleResponse(Object obj) {
        OperationResponse operationresponse = (OperationResponse)obj;
    }

    @Override
    public void handleServerError(int code, String message) {
    }

    final BannerPagerAdapter adapter;
}
