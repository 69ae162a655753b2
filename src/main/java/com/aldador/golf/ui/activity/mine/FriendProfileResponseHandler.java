/*
 * Opens ActivityMine for a fetched friend profile once the loading indicator is dismissed.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Intent;

import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class FriendProfileResponseHandler extends HttpCallback<UserProfile> {

    final ActivityContactList activity;
    
    FriendProfileResponseHandler(ActivityContactList activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        final Intent intent = new Intent();
        intent.setClass(activity.self, ActivityMine.class);
        // The is_friend flag and the UserProfile extra travel together in the intent. UserProfile
        // must be Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("is_friend", true);
        intent.putExtra("UserProfile", (UserProfile) response);
        activity.self.startActivity(intent);
    }

    @Override
    public void handleServerError(int code, String message) {

    }
}
