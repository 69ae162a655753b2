/*
 * Completes the profile lookup started by BannerPagerAdapter.requestUserProfile: it cancels the
 * loading indicator shown there, then opens ActivityMine from the adapter's activity with the
 * received UserProfile and is_friend set to true. Server errors are ignored.
 */
package com.aldador.golf.ui.adapter;

import android.content.Intent;

import com.aldador.golf.ui.activity.mine.ActivityMine;

import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class UserProfileCallback extends HttpCallback<UserProfile> {
    final BannerPagerAdapter adapter;

    UserProfileCallback(BannerPagerAdapter bannerpageradapter) {
        adapter = bannerpageradapter;
    }

    @Override
    public void handleResponse(Object obj)
    {
        CommonUtils.cancelLoading();
        UserProfile userprofile = (UserProfile)obj;
        Intent intent = new Intent();
        intent.setClass(adapter.activity,ActivityMine.class);
        intent.putExtra("is_friend",true);
        intent.putExtra("UserProfile",userprofile);
        adapter.activity.startActivity(intent);
    }

    @Override
    public void handleServerError(int code, String message)
    {
    }
}
