/*
 * Shows a chosen sex label in the view and stores its code on the static profile, then calls
 * changeUserInfo.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.tool.SelectionListener;

class SexSelectListener implements SelectionListener {

    final ActivityUserMain activity;
    
    SexSelectListener(ActivityUserMain activity) {
        this.activity = activity;
    }

    @Override
    public void handleSelected(int index, String sex) {
        activity.sexText.setText(sex);
        // The male label maps to 1 and any other text maps to 2; 0 is never set here.
        if (sex.equals("男")) {
            ActivityUserMain.userProfile.sex = 1;
        } else {
            ActivityUserMain.userProfile.sex = 2;
        }
        activity.changeUserInfo();
    }

}
