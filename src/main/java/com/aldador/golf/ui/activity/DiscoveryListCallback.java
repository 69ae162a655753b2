/*
 * Receives the banner list for ActivityDiscovery, keeps it on the activity and shows it, and only
 * then calls getHotList, so the two loads run one after the other.
 */
package com.aldador.golf.ui.activity;

import common.net.api.session.BannerListResponse;
import common.net.tool.HttpCallback;

class DiscoveryListCallback extends HttpCallback<BannerListResponse> {
    final ActivityDiscovery activity;

    DiscoveryListCallback(ActivityDiscovery activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        activity.adResponse = (BannerListResponse) response;
        // pageIndex takes the first banner's id only when the list is present and non-empty;
        // otherwise it keeps its previous value.
        if (activity.adResponse.response_data != null && !activity.adResponse.response_data.isEmpty()) {
            activity.pageIndex = activity.adResponse.response_data.get(0).id;
        }
        activity.showAds(activity.adResponse);
        activity.getHotList();
    }

    @Override
    public void handleServerError(int resultCode, String message) {
    }
}
