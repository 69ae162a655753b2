/*
 * Reply callback for a request made from ActivityDiscovery. A successful reply only clears the
 * loading indicator.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ActivityCheckResponseHandler extends HttpCallback<OperationResponse> {
    final ActivityDiscovery activity;

    ActivityCheckResponseHandler(ActivityDiscovery activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        // Dismissing the loading indicator is the only effect of a reply here.
        CommonUtils.cancelLoading();
        OperationResponse actionResponse = (OperationResponse) response;
    }

    /**
     * A server error takes no action here and does not call cancelLoading.
     */
    @Override
    public void handleServerError(int errorCode, String errorMessage) {
    }
}
