/*
 * Applies a fetched user profile. It stores the profile in the static
 * ActivityUserMain.userProfile, makes sure NetManager.session exists, copies two privacy flags
 * into the session, then asks the activity to redraw its user info.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.NetManager;
import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class UserMainProfileResponseHandler extends HttpCallback<UserProfile> {

    final ActivityUserMain activity;

    UserMainProfileResponseHandler(ActivityUserMain activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        ActivityUserMain.userProfile = (UserProfile) response;
        // The flag writes below dereference session, so it is initialised first when it is null.
        if (NetManager.session == null) {
            NetManager.init(activity);
        }
        // Only the value 1 turns a flag on; 0 or any other value turns it off. For example,
        // show_data 1 sets isHideUserData to true.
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
        // This runs after the profile and the session flags are set, so the refresh sees the new
        // values.
        activity.refreshUserInfo();
    }

    @Override
    public void handleServerError(int code, String message) {

    }
}
