/*
 * Routes a player-analysis reply by whose data it is. The current user's history goes to the
 * static ActivityMine.sharedProfile and another player's to activity.myRoundStats. Each is
 * converted by transferAll, shown, and followed by getPlayerVSData, with true for self and false
 * otherwise.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.NetManager;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class PlayerAnalysisResponseHandler extends HttpCallback<PlayerHistory> {

    final ActivityVS activity;
    private final int targetUserId;
    
    PlayerAnalysisResponseHandler(ActivityVS activity, int userId) {
        this.activity = activity;
        this.targetUserId = userId;
    }
    
    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        // The id captured at construction decides the branch, so each reply lands in the right
        // place whichever arrives first.
        if (targetUserId == NetManager.userId) {
        	ActivityMine.sharedProfile = (PlayerHistory) response;
        	ActivityMine.sharedProfile.transferAll();
        	activity.showSelfInfo(ActivityMine.sharedProfile);
        	activity.getPlayerVSData(true);
        } else {
		    activity.myRoundStats = (PlayerHistory) response;
		    activity.myRoundStats.transferAll();
		    activity.showOtherInfo(activity.myRoundStats);
		    activity.getPlayerVSData(false);
		    CommonUtils.logE("getPlayerVSData");
        }
    }

    @Override
    public void handleServerError(int code, String message) {

    }
    
}
