/*
 * Handles the profile reply by hiding the loading indicator and opening ActivityMine with the
 * returned profile under the "UserProfile" extra and "is_friend" set to true; the response is cast
 * directly, so it must be a UserProfile.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;

import com.aldador.golf.ui.activity.mine.ActivityMine;

import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ProfileResponseHandler extends HttpCallback<UserProfile> {
	final AddContactActivity activity;

	ProfileResponseHandler(AddContactActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		Intent userProfile = new Intent();
		userProfile.setClass(activity.context,ActivityMine.class);
		userProfile.putExtra("is_friend", true);
		userProfile.putExtra("UserProfile", (UserProfile)response);
		activity.context.startActivity(userProfile);
	}

	@Override
	public void handleServerError(int errorNo, String msg) {

	}
}
