/*
 * Fills a nickname view, an avatar view or both from a fetched profile; ContactManager uses it
 * when it has no local record for a user. Either view may be null, so one callback type serves
 * both the avatar and the nickname lookups.
 */
package com.aldador.golf.easemob.avatar;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import common.net.api.model.UserProfile;
import common.net.tool.HttpCallback;
import common.net.tool.ImageLoader;

class UserProfileCallback extends HttpCallback<UserProfile> {

    final ContactManager contactManager;
    private final ImageView avatarView;
    private final TextView textView;
    private final Activity activity;

    UserProfileCallback(ContactManager contactManager, TextView tv, ImageView head, Activity activity) {
        this.contactManager = contactManager;
        this.textView = tv;
        this.avatarView = head;
        this.activity = activity;
    }

    @Override
    public void handleResponse(Object response) {
        UserProfile up = (UserProfile) response;
        // A null reply changes nothing; otherwise each non-null view gets nick_name as text or
        // photo loaded through ImageLoader.
        if (up != null) {
            if (textView != null)
                textView.setText(up.nick_name);
            if (avatarView!= null) {
                ImageLoader.DisplayImage(up.photo, activity, avatarView, true);
            }
        }
    }

    @Override
    public void handleServerError(int statusCode, String response) {

    }
}
