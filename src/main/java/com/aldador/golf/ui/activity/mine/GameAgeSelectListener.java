/*
 * Applies a chosen game age to the label, the static profile and the static profile view, then
 * calls changeUserInfo.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.tool.SelectionListener;

class GameAgeSelectListener implements SelectionListener {

    final ActivityUserMain activity;
    
    GameAgeSelectListener(ActivityUserMain activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleSelected(int index, String gameAge) {
        activity.ageText.setText(gameAge + "年");
        // parseInt throws NumberFormatException unless the selected text is a plain integer; for
        // example "12" parses to 12.
        ActivityUserMain.userProfile.game_age = Integer.parseInt(gameAge);
        UserProfileView.ageView.setText("球龄:" + gameAge + "年");
        activity.changeUserInfo();
    }

}
