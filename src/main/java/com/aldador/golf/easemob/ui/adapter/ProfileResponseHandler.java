/*
 * Receives the profile fetched for a clicked invite row and hides the loading indicator. It then
 * starts ActivityMine for a result, passing the UserProfile along with the is_friend and
 * KEY_ISFROM_NEW flags, both set to true.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.content.Intent;

import com.aldador.golf.ui.activity.mine.ActivityMine;
import common.net.api.model.UserProfile;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ProfileResponseHandler extends HttpCallback<UserProfile> {
    final InviteMessageAdapter adapter;

    ProfileResponseHandler(InviteMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleServerError(int code, String msg) {
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        Intent intent = new Intent();
        intent.setClass(adapter.activity, ActivityMine.class);
        intent.putExtra("is_friend", true);
        intent.putExtra("KEY_ISFROM_NEW", true);
        // The cast relies on the response being the UserProfile type this callback is declared
        // for.
        intent.putExtra("UserProfile", (UserProfile) response);
        adapter.activity.startActivityForResult(intent, 111);
    }
}
