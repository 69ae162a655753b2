/*
 * Fills the statistics part of UserProfileView from a PlayerHistory reply. A null reply shows the
 * no-data message in the empty layout. Otherwise the history goes through transferAll, then the
 * average stroke text, chart and course grid are updated. A server error shows the friends-only
 * message instead. The reply is kept in the static UserProfileView.analysis before
 * refreshCourseGrid runs, because that method reads the field.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.view.View;

import common.net.api.model.scorecard.PlayerHistory;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class PlayerDataCallback extends HttpCallback<PlayerHistory> {

    final UserProfileView owner;

    PlayerDataCallback(UserProfileView owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        UserProfileView.analysis = (PlayerHistory) response;
        if (UserProfileView.analysis == null) {
            owner.infoText.setText("暂无打球数据");
            owner.contentLayout.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            UserProfileView.analysis.transferAll();
            owner.avgClubText.setText("平均杆数：" + UserProfileView.analysis.club_cnt);
            CommonUtils.log("club_cnt = "+UserProfileView.analysis.club_cnt);
            owner.updateChart(UserProfileView.analysis.HistoryResult);
            owner.refreshCourseGrid();
        }
    }

    @Override
    public void handleServerError(int errCode, String message) {
        CommonUtils.cancelLoading();
        owner.infoText.setText("打球数据仅好友可见");
        owner.contentLayout.setVisibility(View.GONE);
        owner.emptyLayout.setVisibility(View.VISIBLE);
    }

}
