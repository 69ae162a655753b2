/*
 * Receives contact events from the chat SDK and keeps three stores in step: the application's
 * contact map, the contact table behind userDao and the friend-request list behind chatDao.
 * Additions and deletions update the map and the tables, then refresh the list. Agreements and
 * invitations build a FriendRequest and pass it to notifyNewIviteMessage. Deletions switch to the
 * UI thread through ContactRemovedRunnable; the other callbacks call the activity directly without
 * posting to the UI thread.
 */
package com.aldador.golf.easemob.ui.activity;

import android.util.Log;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.applib.domain.FriendRequest;
import com.aldador.golf.easemob.applib.domain.FriendStatus;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.easemob.chat.EMContactListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactEventListener implements EMContactListener {
    final ContactlistActivity activity;

    public ContactEventListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    @Override
    public void onContactAdded(List<String> usernameList) {
        Map<String, ChatUser> localUsers = MyApplication.getInstance().getContactList();
        Map<String, ChatUser> toAddUsers = new HashMap<String, ChatUser>();
        for (String username : usernameList) {
            // A ChatUser is built for every name, including names already known, so putAll below
            // replaces existing map entries with these new objects.
            ChatUser user = ContactManager.getInstance(activity.activity).setUserHead(username);
            // 添加好友，本地好友列表中没有才保存
            if (!localUsers.containsKey(username)) {
                activity.userDao.saveContact(user);
            }
            toAddUsers.put(username, user);
        }
        // The merge happens after the loop, so containsKey only sees users present before this
        // event. A name repeated in usernameList is therefore saved twice.
        localUsers.putAll(toAddUsers);
        // 刷新ui
        activity.refresh();
    }

    @Override
    public void onContactAgreed(String username) {
        // If any stored request already comes from this user, the agreement is dropped and no
        // record is created. The check ignores group id and status.
        List<FriendRequest> list = activity.chatDao.getMessagesList();
        for (FriendRequest friendRequest : list) {
            if (friendRequest.getFrom().equals(username)) {
                return;
            }
        }
        FriendRequest friendRequest = new FriendRequest();
        friendRequest.setFrom(username);
        friendRequest.setTime(System.currentTimeMillis());
        Log.d("ContactlistFragment", username + "同意了你的好友请求");
        friendRequest.setStatus(FriendStatus.BEAGREED);
        // Per the log line, BEAGREED marks that the other user accepted your request.
        activity.notifyNewIviteMessage(friendRequest);

    }

    @Override
    public void onContactRefused(String username) {
        // Refusals are only logged, and the log tag is the username itself.
        Log.d(username, username + "拒绝了你的好友请求");
    }

    @Override
    public void onContactDeleted(final List<String> usernameList) {
        // 被删除
        Map<String, ChatUser> localUsers = MyApplication.getInstance().getContactList();
        // Each removed name is dropped from the map, the contact table and the stored requests.
        // After that, a single UI-thread runnable handles any open chat and the refresh for the
        // whole list.
        for (String username : usernameList) {
            localUsers.remove(username);
            activity.userDao.deleteContact(username);
            activity.chatDao.deleteMessage(username);
        }
        activity.runOnUiThread(new ContactRemovedRunnable(this, usernameList));
    }

    @Override
    public void onContactInvited(String username, String reason) {
        // 移除该用户此前的好友请求
        List<FriendRequest> friendRequests = activity.chatDao.getMessagesList();
        // Only person requests (null group id) from this user count here. deleteMessage is keyed
        // by username and runs once for each matching request.
        for (FriendRequest friendRequest : friendRequests) {
            if (friendRequest.getGroupId() == null && friendRequest.getFrom().equals(username)) {
                activity.chatDao.deleteMessage(username);
            }
        }

        FriendRequest friendRequest = new FriendRequest();
        friendRequest.setFrom(username);
        friendRequest.setTime(System.currentTimeMillis());
        friendRequest.setReason(reason);
        Log.d("ContactlistFragment", username + "请求加你为好友,reason: " + reason);
        // 设置相应status
        friendRequest.setStatus(FriendStatus.BEINVITEED);
        // The new request carries the invitation reason and BEINVITEED status, and is handed on
        // only after the old requests are gone.
        activity.notifyNewIviteMessage(friendRequest);
    }
}
