/*
 * Applies a course choice on ActivityVS. It sets courseId and courseName, toggles which course
 * controls are visible, and requests analysis for the current user and, if one is set, the
 * opponent.
 */
package com.aldador.golf.ui.activity.mine;

import android.view.View;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.NetManager;
import common.net.tool.SelectionListener;

class PlayerSelectListener implements SelectionListener {

    final ActivityVS activity;
    
    PlayerSelectListener(ActivityVS activity) {
        this.activity = activity;
    }

    @Override
    public void handleSelected(int index, String courseName) {
        // Index 0 is the no-course entry, so courseId becomes -1. Index n maps to parkList entry
        // n-1; for example, index 3 uses response_data.get(2).id.
        if (index == 0) {
            activity.courseId = -1;
            activity.groundButton.setVisibility(View.VISIBLE);
            activity.groundName.setVisibility(View.GONE);
            activity.changeButton.setVisibility(View.GONE);
        } else {
            activity.courseId = UserProfileView.parkList.response_data.get(index - 1).id;
            activity.groundButton.setVisibility(View.GONE);
            activity.groundName.setVisibility(View.VISIBLE);
            activity.changeButton.setVisibility(View.VISIBLE);
        }
        activity.courseName = courseName;
        activity.groundName.setText(activity.courseName);
       	activity.getPlayerData(activity.courseId, UserProfileView.selectedRange, NetManager.userId);
        // Without an opponent, only the current user's data is requested.
        if (activity.opponent != null) {
        	activity.getPlayerData(activity.courseId, UserProfileView.selectedRange, activity.opponent.user_id);	
        }
    }

}
