/*
 * Looks up chat contacts and fills views with their nicknames and avatars. A user is looked up
 * first in the in-memory contact list or the local database, and only on a miss is the server
 * asked. One shared instance starts asynchronous calls, each pairing a request object from this
 * package with a callback that gets the reply. Profile replies update the saved own-user info,
 * fill a view or open a profile screen. Friend-list and group sync results go to AppInstance.
 */
package com.aldador.golf.easemob.avatar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.db.DbManager;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.GolfUtils;
import com.easemob.util.o;

import common.net.tool.CommonUtils;
import common.net.tool.ImageLoader;
import common.net.tool.RequestManager;

import java.util.Map;

public class ContactManager {
    /**
     * Context from the first getInstance call; the requests and the callbacks' string lookups use
     * it, not the activity passed to later calls.
     */
    Context context;
    private static ContactManager instance;

    private ContactManager(Context ctx) {
        context = ctx;
    }

    /**
     * Creates the instance only on the first call, so any Context passed later is ignored;
     * synchronized so two threads cannot each create one.
     */
    public static synchronized ContactManager getInstance(Context ctx) {
        if (instance == null) instance = new ContactManager(ctx);
        return instance;
    }

    public void asyncInitFriendsList() {
        RequestManager.requestGet(context, new FriendListRequest(this), new FriendListCallback(this));
    }

    public void asyncInitMyUserInfo() {
        RequestManager.requestGet(context, new SelfProfileRequest(this), new SelfProfileCallback(this));
    }

    public void asyncFetchGroupsFromServer() {
        AppInstance.getInstance().asyncFetchGroupsFromServer(new GroupSyncCallback(this));
    }

    public void getFriendInfoAndGotoUserInfoActivity(Activity activity , int id){
        // FriendProfileCallback dismisses this loading indicator when the profile arrives.
        CommonUtils.showLoading(activity);
        RequestManager.requestGet(activity, new FriendProfileRequest(this, id), new FriendProfileCallback(this, activity));
    }


    /**
     * Returns the contact's nickname from the in-memory list, or the id itself when the contact is
     * absent; for example, an unknown "u42" yields "u42".
     */
    public String getNickNameByUid(String userId) {
        Map<String, ChatUser> contactList = MyApplication.getInstance().getContactList();
        if (contactList.get(userId) != null) {
            return contactList.get(userId).getNick();
        } else {
            return userId;
        }
    }

    public ChatUser getUserFromDBViaUserName(String uid) {
        return DbManager.getInstance().getContactByUserName(uid);
    }

    public void setUserAvatar(Activity activity, String userId, ImageView imageView) {
        // The current user is never looked up in the contact database; the avatar comes from the
        // saved own-user info instead.
        if (GolfUtils.isMe(GolfUtils.getGolfIdViaHXId(userId))) {
            ImageLoader.DisplayImage(MyApplication.getInstance().getSavedUserInfo().getAvatar(), activity, imageView, true);
            return;
        }
        ChatUser user = getUserFromDBViaUserName(userId);
        if (user != null) {
            ImageLoader.DisplayImage(user.getAvatar(), activity, imageView, true);
        } else {
            // On a database miss, fetch the profile and let the callback set the image; the null
            // TextView means no text is set.
            loadUserProfile(GolfUtils.getGolfIdViaHXId(userId), null, imageView, activity);
        }
    }

    private void loadUserProfile(int userId, TextView tv, ImageView head, Activity activity) {
        RequestManager.requestGet(context, new UserProfileRequest(this , userId), new UserProfileCallback(this , tv, head, activity));
    }


    /**
     * 设置用户的索引首字母
     */
    public ChatUser setUserHead(String username) {
        ChatUser user = new ChatUser();
        user.setUsername(username);
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        // The new-friends entry gets an empty header, and a name starting with a digit, such as
        // "9iron", gets "#". Otherwise the lookup result for the name's first character gives the
        // header: its first character, uppercased, kept only if it is a letter from a to z, else
        // "#". An empty name fails at charAt(0).
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(o.getInstance().get(headerName.substring
                    (0, 1)).get(0).c.substring(0, 1)
                    .toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
        return user;
    }

    public void setUserNickName(Activity activity, TextView tv, String uid) {
        ChatUser gu = getUserFromDBViaUserName(uid);

        if (gu != null) {
            if (tv != null) {
                tv.setText(gu.getNick());
            }
        } else {
            // On a database miss the profile is fetched even when tv is null; the callback then
            // skips the null view.
            loadUserProfile(GolfUtils.getGolfIdViaHXId(uid), tv, null, activity);
        }
    }
}
