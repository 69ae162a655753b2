/*
 * Receives a player-analysis response and sends it to one of the two columns of VersusView, chosen
 * by the user id the callback was built with. After each column is filled it requests the
 * head-to-head summary for that side. The user's own result is kept in the static
 * UserProfileView.analysis, and the friend's result is kept in view.selfStats.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.NetManager;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.api.model.scorecard.StatsSummary;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class PlayerAnalysisCallback extends HttpCallback<PlayerHistory> {

    final VersusView view;

    private final int userId;

    PlayerAnalysisCallback(VersusView view, int userId){
        this.view=view;
        this.userId=userId;
    }
    @Override
    public void handleResponse(Object response) {

        // The loading indicator from getPlayerData is closed before either branch runs.
        CommonUtils.cancelLoading();

        // The user id chooses the column: NetManager.userId means the user's own analysis,
        // and any other id means the friend's.
        if (userId==NetManager.userId) {
            UserProfileView.analysis = (PlayerHistory) response;
            // transferAll runs before showSelfStats and the VS request read the analysis.
            UserProfileView.analysis.transferAll();

            view.showSelfStats((StatsSummary) UserProfileView.analysis);
            view.getPlayerVSData(true);
        } else {
            view.selfStats = (PlayerHistory) response;
            view.selfStats.transferAll();
            view.showOtherStats(view.selfStats);
            // Passing false makes VsAnalysisRequest send the friend's id as dst_user_id.
            view.getPlayerVSData(false);
            CommonUtils.logE("getPlayerVSData");
        }
    }
    @Override
    public void handleServerError(int type, String message) {
    }
}
