/*
 * Receives a friend's profile and opens the profile screen for it, marking the user as a friend
 * and passing the profile in the intent.
 */
package com.aldador.golf.easemob.avatar;

import android.app.Activity;
import android.content.Intent;

import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.util.ToastUtil;

import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class FriendProfileCallback extends HttpCallback<UserProfile> {
    final ContactManager contactManager;
    private final Activity activity;

    FriendProfileCallback(ContactManager mngr, Activity activity){
        this.contactManager = mngr;
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        // Dismisses the indicator that ContactManager showed before sending this request.
        CommonUtils.cancelLoading();
        Intent intent = new Intent();
        // The intent is built with the manager's context but started from the requesting activity.
        intent.setClass(contactManager.context, ActivityMine.class);
        intent.putExtra("is_friend", true);
        intent.putExtra("UserProfile", (UserProfile)response);
        activity.startActivity(intent);
    }

    @Override
    public void handleServerError(int statusCode, String response) {
        ToastUtil.show(activity, response, true, false);
    }
}
