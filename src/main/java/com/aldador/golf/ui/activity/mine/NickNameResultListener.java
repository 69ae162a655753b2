/*
 * Applies a new nickname to the label and the static profile, redraws the profile header name with
 * a sex suffix, then calls changeUserInfo.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.tool.ShotCallback;

class NickNameResultListener implements ShotCallback {

    final ActivityUserMain activity;
    
    NickNameResultListener(ActivityUserMain activity) {
        this.activity = activity;
    }

    @Override
    public void handleShot(String nickName) {
        activity.nameText.setText(nickName);
        ActivityUserMain.userProfile.nick_name = nickName;
        // Sex 0 shows the bare name, while 1 and 2 append a bracketed sex label; any other value
        // leaves the header unchanged. For example, sex 1 with name Sam gives Sam(男).
        switch (ActivityUserMain.userProfile.sex) {
        case 0:
            UserProfileView.nameView.setText(ActivityUserMain.userProfile.nick_name);
            break;
        case 1:
            UserProfileView.nameView.setText(ActivityUserMain.userProfile.nick_name + "(" + "男" +")");
            break;
        case 2:
            UserProfileView.nameView.setText(ActivityUserMain.userProfile.nick_name + "(" + "女" +")");
            break;
        }
        activity.changeUserInfo();
    }
}
