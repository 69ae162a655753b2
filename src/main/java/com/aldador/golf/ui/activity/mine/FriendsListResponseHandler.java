/*
 * Handles the friend list reply by storing it, building a new adapter and wiring up the list taps.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

/**
 * 通讯录获取好友列表响应回调类
 */
class FriendsListResponseHandler extends HttpCallback <FriendListResponse> {

    final  ActivityFriendsList activity;

    FriendsListResponseHandler(ActivityFriendsList activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();

        // Must be set before the adapter is created, because getCount and getView read
        // friendsResult from the activity.
        activity.friendsResult = (FriendListResponse)response;
        // A new adapter also resets the activity's selection set.
        activity.adapter = new ContactPickAdapter(activity, activity);
        activity.contactsList.setAdapter(activity.adapter);
        // Taps go through this handler, so the click listener reaches the activity and its adapter
        // through it.
        activity.contactsList.setOnItemClickListener(new ContactPickClickListener(this));

    }

    @Override
    public void handleServerError(int code, String httpReasonPhrase) {
    }
}
