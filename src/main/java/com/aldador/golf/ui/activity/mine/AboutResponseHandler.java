/*
 * Receives the app version info reply from the server, dismisses the loading indicator and passes
 * the result to the about screen.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.session.AppVersionInfo;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AboutResponseHandler extends HttpCallback<AppVersionInfo> {

    final ActivityAbout activity;

    AboutResponseHandler(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        // Closes the indicator before the about screen handles the reply, so the screen's own
        // reaction to the update info is not hidden behind it.
        CommonUtils.cancelLoading();
        AppVersionInfo result = (AppVersionInfo) response;
        activity.handleUpdateInfo(result);
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {
    }
}
