// Stand-in for the Easemob chat SDK's EMGroupManager: in-memory, one process.
package com.easemob.chat;

import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in user's local groups (filled by loadAllGroups and the server calls) over the
 * groups of ChatServer.
 */
public class EMGroupManager {
    static EMGroupManager instance;
    private final Map<String, EMGroup> localGroups = new LinkedHashMap<String, EMGroup>();
    private final List<GroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<GroupChangeListener>();

    public static synchronized EMGroupManager getInstance() {
        if (instance == null)
            instance = new EMGroupManager();
        return instance;
    }

    /** Replaces the local groups with those the logged-in user is a member of. */
    public synchronized void loadAllGroups() {
        localGroups.clear();
        for (EMGroup group : ChatServer.groupsOf(EMChatManager.getInstance().getCurrentUser()))
            localGroups.put(group.getGroupId(), group);
    }

    /**
     * Runs on the caller's thread and calls back before it returns, unlike the SDK, which fetches
     * the groups from the server in the background.
     */
    public void asyncGetGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        if (EMChatManager.getInstance().getCurrentUser() == null) {
            callback.onError(-1, "not logged in");
            return;
        }
        loadAllGroups();
        callback.onSuccess(getAllGroups());
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(localGroups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return localGroups.get(groupId);
    }

    public synchronized void createOrUpdateLocalGroup(EMGroup group) {
        localGroups.put(group.getGroupId(), group);
    }

    /**
     * Reads the group kept in memory by ChatServer, where the SDK requests it over the network;
     * the group found is not added to the local groups.
     */
    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        EMGroup group = ChatServer.group(groupId);
        if (group == null)
            throw new EaseMobException("group " + groupId + " not found");
        return group;
    }

    /** The logged-in user owns the new group, with members added. */
    public EMGroup createPrivateGroup(String groupName, String description, String[] members) throws EaseMobException {
        String owner = EMChatManager.getInstance().getCurrentUser();
        if (owner == null)
            throw new EaseMobException("not logged in");
        List<String> all = new ArrayList<String>();
        all.add(owner);
        all.addAll(Arrays.asList(members));
        String groupId = UUID.randomUUID().toString();
        ChatServer.createGroup(groupId, groupName, description, all);
        EMGroup group = ChatServer.group(groupId);
        createOrUpdateLocalGroup(group);
        return group;
    }

    public List<String> getBlockedUsers(String groupId) throws EaseMobException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (ChatServer.class) {
            return new ArrayList<String>(group.blockedUsers);
        }
    }

    public void unblockUser(String groupId, String username) throws EaseMobException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (ChatServer.class) {
            group.blockedUsers.remove(username);
        }
    }

    /** The logged-in user leaves the group; its owner cannot, but may dissolve it. */
    public synchronized void exitFromGroup(String groupId) throws EaseMobException {
        EMGroup group = getGroupFromServer(groupId);
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null || user.equals(group.getOwner()))
            throw new EaseMobException("the owner cannot exit group " + groupId);
        synchronized (ChatServer.class) {
            group.getMembers().remove(user);
        }
        localGroups.remove(groupId);
    }

    /** The owner dissolves the group, for every member; the others are not told here. */
    public synchronized void exitAndDeleteGroup(String groupId) throws EaseMobException {
        if (!getGroupFromServer(groupId).getOwner().equals(EMChatManager.getInstance().getCurrentUser()))
            throw new EaseMobException("only the owner dissolves group " + groupId);
        ChatServer.removeGroup(groupId);
        localGroups.remove(groupId);
    }

    public void changeGroupName(String groupId, String groupName) throws EaseMobException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (ChatServer.class) {
            group.groupName = groupName;
        }
    }

    /** The group's messages no longer reach the logged-in user. */
    public void blockGroupMessage(String groupId) throws EaseMobException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (ChatServer.class) {
            group.msgBlockers.add(EMChatManager.getInstance().getCurrentUser());
        }
    }

    public void unblockGroupMessage(String groupId) throws EaseMobException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (ChatServer.class) {
            group.msgBlockers.remove(EMChatManager.getInstance().getCurrentUser());
        }
    }

    void groupDestroyed(EMGroup group) {
        synchronized (this) {
            localGroups.remove(group.getGroupId());
        }
        for (GroupChangeListener listener : groupChangeListeners)
            listener.onGroupDestroy(group.getGroupId(), group.getGroupName());
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        groupChangeListeners.add(listener);
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }
}
