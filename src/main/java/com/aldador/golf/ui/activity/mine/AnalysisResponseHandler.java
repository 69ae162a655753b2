package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.model.scorecard.PlayerHistory;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AnalysisResponseHandler extends HttpCallback<PlayerHistory> {

    final AnalysisActivity activity;

    AnalysisResponseHandler(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();

        // Stored in the static UserProfileView.analysis that every refresh() reads, and
        // transferAll() runs before refresh(), so refresh sees the processed data.
        UserProfileView.analysis = (PlayerHistory)response;
        UserProfileView.analysis.transferAll();

        activity.refresh();
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {
    }
}
