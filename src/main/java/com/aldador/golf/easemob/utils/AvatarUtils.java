package com.aldador.golf.easemob.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;

import common.net.tool.ImageLoader;

public class AvatarUtils {

    /**
     * user is a contact's user name or an avatar URL. The default avatar shows until the image is
     * loaded, and stays when there is none.
     */
    public static void setUserAvatar(Context context, String user, ImageView imageView) {
        ChatUser contact = MyApplication.getInstance().getContactList().get(user);
        imageView.setImageResource(R.drawable.default_avatar);
        ImageLoader.DisplayImage(contact != null ? contact.getAvatar() : user, (Activity) context, imageView, true);
    }
}
