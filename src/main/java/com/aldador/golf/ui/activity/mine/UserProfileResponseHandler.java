/*
 * Stores the profile reply on ActivityMine and then runs an optional follow-up task.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

/**
 * 显示个人中心信息响应数据处理类
 */
class UserProfileResponseHandler extends HttpCallback<UserProfile> {

    final ActivityMine activity;
    private final Runnable callback;

    UserProfileResponseHandler(ActivityMine activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handleResponse(Object response) {
        // Stored before the callback runs, so that task, and later calls such as
        // DeleteFriendRequest.getURL, see the new profile.
        activity.userProfile = (UserProfile) response;
        CommonUtils.cancelLoading();
        // The callback may be null, and then only the profile is stored.
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {

    }
}
