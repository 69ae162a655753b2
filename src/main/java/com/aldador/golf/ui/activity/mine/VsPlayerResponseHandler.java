/*
 * Dismisses the loading indicator, stores the head-to-head record on ActivityVS, and asks the
 * activity to show it, passing on the refresh flag given at construction.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.scorecard.HeadToHeadRecord;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class VsPlayerResponseHandler extends HttpCallback<HeadToHeadRecord> {

    final ActivityVS activity;
    private final boolean refresh;
    
    VsPlayerResponseHandler(ActivityVS activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }
    
    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        // Overwrites any earlier record held on the activity.
        activity.vsRecord = (HeadToHeadRecord) response;
        activity.showVsRecord(refresh);
    }

    @Override
    public void handleServerError(int code, String message) {

    }
}
