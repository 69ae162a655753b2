/*
 * When the friend list arrives, hides the loading indicator, stores the FriendListResponse on the
 * activity and sets a new FriendsAdapter built from it; handleServerError does nothing.
 */
package com.aldador.golf.easemob.ui.activity;

import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

/**
 * Shows the friend list of ActivityContactsPick from the server's reply.
 */
class FriendsListErrorCallback extends HttpCallback<FriendListResponse> {
    final ActivityContactsPick activity;

    FriendsListErrorCallback(ActivityContactsPick activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        // Stored before the adapter is built, because FriendsAdapter reads activity.adapter for
        // its count and items.
        activity.adapter = (FriendListResponse) response;
        activity.friendsAdapter = new FriendsAdapter(activity);
        activity.listView.setAdapter(activity.friendsAdapter);
    }

    @Override
    public void handleServerError(int code, String message) {
    }
}
