/*
 * Handles the reply to a settings update.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SettingsResponseHandler extends HttpCallback<OperationResponse> {

    final ActivitySetting activity;

    SettingsResponseHandler(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        // The loading indicator is closed here, and the result is then cast to OperationResponse;
        // nothing else happens.
        CommonUtils.cancelLoading();
        OperationResponse result = (OperationResponse) response;
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {
    }
}
