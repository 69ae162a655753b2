package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.ScorecardRef;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScorecardCreateCallback extends HttpCallback<ScorecardRef> {
    final ActivityScoreCreateWanfa wanfaActivity;

    ScorecardCreateCallback(ActivityScoreCreateWanfa activity) {
        wanfaActivity = activity;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        ScorecardRef scorecardRef = (ScorecardRef) data;
        // A null response only closes the loading indicator, with no toast and no follow-up
        // request.
        if (scorecardRef != null) {
            CommonUtils.log("scorecard_id = " + scorecardRef.scorecard_id);
            CommonUtils.showToast(wanfaActivity.context, "创建子记分卡成功",
                    true);
            wanfaActivity.getSubScoreCardDetail(scorecardRef.scorecard_id);
        }
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
