/*
 * Turns the server's friend list into the app's contact map and adds fixed entries for the
 * new-friends, group, chat-room and robot list items. The map is stored both in memory and in the
 * contact database. Contact sync is then reported to AppInstance. Together with GroupSyncCallback,
 * event delivery starts only once both contacts and groups have synced, triggered by whichever
 * finishes second.
 */
package com.aldador.golf.easemob.avatar;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.db.ContactDao;
import com.aldador.golf.easemob.applib.domain.ChatUser;

import common.net.api.model.Friend;
import common.net.api.model.FriendListResponse;
import common.net.tool.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FriendListCallback extends HttpCallback<FriendListResponse> {
    final ContactManager contactManager;

    FriendListCallback(ContactManager contactManager) {
        this.contactManager = contactManager;
    }

    @Override
    public void handleResponse(Object response) {
        FriendListResponse flr = (FriendListResponse) response;
        Map<String, ChatUser> map = new HashMap<String, ChatUser>();
        // A null reply or a null friend list still yields a map holding just the fixed entries; if
        // friends share a username, only the last one is kept.
        if (flr != null && flr.response_data != null) {
            for (Friend f : flr.response_data) {
                ChatUser user = new ChatUser(f);
                map.put(user.getUsername(), user);
            }
        }

        ChatUser newFriends = new ChatUser();
        newFriends.setUsername("item_new_friends");
        String strChat = contactManager.context.getString(R.string.Application_and_notify);
        newFriends.setNick(strChat);

        // The fixed entries are put after the friends, so they replace any friend whose username
        // matches one of these keys.
        map.put("item_new_friends", newFriends);
        //添加"群聊"
        ChatUser groupUser = new ChatUser();
        String strGroup = contactManager.context.getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        map.put("item_groups", groupUser);

        // 添加"聊天室"
        ChatUser chatRoomUser = new ChatUser();
        String strChatRoom = contactManager.context.getString(R.string.chat_room);
        chatRoomUser.setUsername("item_chatroom");
        chatRoomUser.setNick(strChatRoom);
        chatRoomUser.setHeader("");
        map.put("item_chatroom", chatRoomUser);

        // 添加"机器人"
        ChatUser robotUser = new ChatUser();
        String strRobot = contactManager.context.getString(R.string.robot_chat);
        robotUser.setUsername("item_robots");
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        map.put("item_robots", robotUser);


        // The in-memory list is replaced before saving, so readers such as getNickNameByUid see
        // the new map at once.
        MyApplication.getInstance().setContactList(
                map);
        ContactDao dao = new ContactDao(contactManager.context);
        List<ChatUser> users = new ArrayList<ChatUser>(map.values());
        dao.saveContactList(users);

        // Contacts are flagged as synced first, so a GroupSyncCallback that finishes later sees
        // them as done.
        AppInstance.getInstance().notifyContactsSyncListener(true);
        if (AppInstance.getInstance().isGroupsSyncedWithServer()) {
            AppInstance.getInstance().notifyForRecevingEvents();
        }
    }

    @Override
    public void handleServerError(int statusCode, String response) {
        AppInstance.getInstance().notifyContactsSyncListener(false);
    }
}
