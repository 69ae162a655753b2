/*
 * Stores a discovery list response on the discovery screen and hands it to showHots. Server errors
 * are dropped.
 */
package com.aldador.golf.ui.activity;

import common.net.api.session.ActivityListResponse;
import common.net.tool.HttpCallback;

class DiscoveryResponseHandler extends HttpCallback<ActivityListResponse> {
    /**
     * constructor
     * @param activitydiscovery discovery screen
     */
    DiscoveryResponseHandler(final ActivityDiscovery activitydiscovery) {
        super();
        discoveryActivity = activitydiscovery;
    }

    public void handleResponse(final Object obj) {
        // The response is stored before showHots runs, so the screen's hotResponse field matches
        // what is being shown.
        discoveryActivity.hotResponse = (ActivityListResponse)obj;
        discoveryActivity.showHots(discoveryActivity.hotResponse);
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    final ActivityDiscovery discoveryActivity;
}
