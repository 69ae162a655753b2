/*
 * Handles the reply to accepting an incoming friend request. On an OK response it shows a success
 * toast and calls ContactManager.asyncInitFriendsList. It then marks the viewed user as a friend,
 * rebinds the profile view and passes the user id to the owner's accept listener.
 */
package com.aldador.golf.ui.activity.mine.friend;

import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.ToastUtil;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AcceptFriendCallback extends HttpCallback<OperationResponse> {

    final UserProfileView owner;

    private final int userId;

    AcceptFriendCallback(UserProfileView owner, int userId) {

        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse result = (OperationResponse) response;
        if (result.isOK()) {
            ToastUtil.show(owner.activity, "添加好友成功", true,false);
            ContactManager.getInstance(owner.activity).asyncInitFriendsList();
            owner.user.status = common.net.api.model.UserProfile.STATUS_FRIEND_YES;
            // bindViews reads user.status, so the status has to be set first; with
            // STATUS_FRIEND_YES the add-friend button ends up hidden.
            owner.bindViews();
            if (owner.acceptListener != null) {
                owner.acceptListener.onAcceptApplay(userId);
            }
        } else {
            ToastUtil.show(owner.activity, "同意好友失败", true,false);
        }
    }

    @Override
    public void handleServerError(int errCode, String message) {

    }
}
