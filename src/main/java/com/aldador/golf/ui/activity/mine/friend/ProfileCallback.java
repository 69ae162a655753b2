/*
 * Handles the own-profile reply requested by UserProfileView.getUserInfo. It caches the profile in
 * ActivityUserMain.userProfile and copies its show_data and find_me flags into the session. It
 * then refreshes the header and loads statistics.
 */
package com.aldador.golf.ui.activity.mine.friend;

import com.aldador.golf.ui.activity.mine.ActivityUserMain;

import common.net.api.NetManager;
import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ProfileCallback extends HttpCallback<UserProfile> {

    final UserProfileView owner;
    private final int userId;

    ProfileCallback(UserProfileView owner, int userId) {

        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        ActivityUserMain.userProfile = (UserProfile) response;

        // The session is initialised here if it is missing, so the flag writes below have an
        // object to write to.
        if (NetManager.session == null) {
            NetManager.init(owner.activity);
        }
        if (ActivityUserMain.userProfile.show_data == 1) {
            NetManager.session.isHideUserData = true;
        } else {
            NetManager.session.isHideUserData = false;
        }
        if (ActivityUserMain.userProfile.find_me == 1) {
            NetManager.session.isHideContact = true;
        } else {
            NetManager.session.isHideContact = false;
        }
        owner.refreshUserInfo();
        // userId actually holds the range passed to getUserInfo (5, 10, 15, 20 or 0), and it is
        // used as the range argument.
        owner.getPlayerData(UserProfileView.selectedCourseId, userId);
    }

    @Override
    public void handleServerError(int errCode, String message) {
    }
}
