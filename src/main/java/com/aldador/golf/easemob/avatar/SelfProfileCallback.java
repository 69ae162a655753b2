/*
 * Converts the current user's profile reply into a ChatUser and saves it through MyApplication as
 * the own-user info.
 */
package com.aldador.golf.easemob.avatar;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;

import common.net.api.model.UserProfile;
import common.net.tool.HttpCallback;

class SelfProfileCallback extends HttpCallback<UserProfile> {
    final ContactManager contactManager;

    SelfProfileCallback(ContactManager contactManager) {
        this.contactManager = contactManager;
    }

    @Override
    public void handleResponse(Object response) {
        ChatUser user = new ChatUser((UserProfile)response);
        MyApplication.getInstance().saveUserInfo(user);
    }

    @Override
    public void handleServerError(int statusCode, String response) {

    }
}
