// Stand-in for the Easemob chat SDK's server side (our own name): accounts, delivery, groups, rooms; in memory, one process.
package com.easemob.chat;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The chat server. Each account has its own conversations, contacts and blacklist, so a later
 * login as a recipient sees what was delivered to it. Events go to the listeners of
 * EMChatManager only for the logged-in user.
 */
public class ChatServer {
    private static final Map<String, String> passwords = new HashMap<String, String>();
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    private static final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
    private static final Map<String, Set<String>> blacklists = new HashMap<String, Set<String>>();
    private static final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private static final Map<String, EMChatRoom> rooms = new HashMap<String, EMChatRoom>();
    private static final Map<String, EMMessage> messages = new HashMap<String, EMMessage>();
    /** The command messages that reached each account while it was signed out. */
    private static final Map<String, List<EMMessage>> commands = new HashMap<String, List<EMMessage>>();
    /** Told of each contact ended in chat, as (user, other): the backend stand-in ends the friendship. */
    public static BiConsumer<String, String> contactDeleted;
    private static long lastMsgId;

    /** Creates the account, or changes its password. */
    public static synchronized void register(String username, String password) {
        passwords.put(username, password);
    }

    /** Plays a text message from another account. */
    public static void sendText(String from, String to, String text) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.addBody(new TextMessageBody(text));
        send(message, from, to);
    }

    /** Sends a command message; to may also be a group id, which reaches every member. */
    public static void sendCmd(String from, String to, String action, Map<String, String> attrs) {
        EMMessage message = new EMMessage(Type.CMD, Direct.SEND);
        message.addBody(new CmdMessageBody(action));
        if (attrs != null)
            message.attributes.putAll(attrs);
        send(message, from, to);
    }

    private static void send(EMMessage message, String from, String to) {
        message.from = from;
        message.to = to;
        message.chatType = chatTypeOf(to);
        message.status = EMMessage.Status.SUCCESS;
        deliver(message);
    }

    /**
     * Gives each recipient other than the sender its own received copy: in the conversation with
     * the sender (or the group or room), except command messages, which are only passed as events,
     * or kept until the recipient signs in. A recipient who blacklisted the sender, or blocked the
     * group's messages, gets nothing.
     */
    public static void deliver(EMMessage message) {
        List<String> recipients = new ArrayList<String>();
        synchronized (ChatServer.class) {
            if (message.chatType == ChatType.GroupChat) {
                recipients.addAll(groups.get(message.to).getMembers());
                recipients.removeAll(groups.get(message.to).msgBlockers);
            } else if (message.chatType == ChatType.ChatRoom)
                recipients.addAll(rooms.get(message.to).members);
            else
                recipients.add(message.to);
        }
        recipients.remove(message.from);
        String currentUser = EMChatManager.getInstance().getCurrentUser();
        for (String user : recipients) {
            if (blacklist(user).contains(message.from))
                continue;
            EMMessage copy = message.copyReceived();
            if (copy.type != Type.CMD)
                conversation(user, message.chatType == ChatType.Chat ? message.from : message.to).addMessage(copy);
            if (user.equals(currentUser))
                EMChatManager.getInstance().fireEvent(new EMNotifierEvent(copy.type == Type.CMD
                        ? EMNotifierEvent.Event.EventNewCMDMessage : EMNotifierEvent.Event.EventNewMessage, copy));
            else if (copy.type == Type.CMD)
                synchronized (ChatServer.class) {
                    commands.computeIfAbsent(user, k -> new ArrayList<EMMessage>()).add(copy);
                }
        }
    }

    /** Rings "to", when logged in, with a "voice" or "video" call from "from". */
    public static void ringCall(String from, String to, String type) {
        if (to.equals(EMChatManager.getInstance().getCurrentUser()))
            EMChatManager.getInstance().ring(from, type);
    }

    /** The other party of the logged-in user's call answers it. */
    public static void answerCall() {
        EMChatManager.getInstance().peerAnswered();
    }

    /** The other party of the logged-in user's call hangs up (error null) or ends it with error, e.g. REJECTED. */
    public static void endCall(EMCallStateChangeListener.CallError error) {
        EMChatManager.getInstance().peerEnded(error);
    }

    /** The first member is the owner. */
    public static synchronized void createGroup(String groupId, String name, String description, List<String> members) {
        groups.put(groupId, new EMGroup(groupId, name, description, members.isEmpty() ? null : members.get(0), members));
    }

    /** Destroys the group; the logged-in user, if a member, is told. */
    public static void destroyGroup(String groupId) {
        EMGroup group = removeGroup(groupId);
        if (group != null && group.getMembers().contains(EMChatManager.getInstance().getCurrentUser()))
            EMGroupManager.getInstance().groupDestroyed(group);
    }

    /** Removes the group; nobody is told. */
    static synchronized EMGroup removeGroup(String groupId) {
        return groups.remove(groupId);
    }

    public static synchronized void createChatRoom(String roomId, String name) {
        rooms.put(roomId, new EMChatRoom(name));
    }

    /** Removes the user from the room; the logged-in user, if in the room, is told. */
    public static void kickFromChatRoom(String roomId, String user) {
        String currentUser = EMChatManager.getInstance().getCurrentUser();
        EMChatRoom room = room(roomId);
        boolean told;
        synchronized (ChatServer.class) {
            told = room.members.contains(currentUser);
            room.members.remove(user);
        }
        if (told)
            EMChatManager.getInstance().memberKicked(roomId, room.getName(), user);
    }

    /** Makes the two accounts contacts of each other. */
    public static void addContact(String username, String other) {
        contacts(username).add(other);
        contacts(other).add(username);
        String currentUser = EMChatManager.getInstance().getCurrentUser();
        EMContactListener listener = EMContactManager.getInstance().contactListener;
        if (listener != null && (username.equals(currentUser) || other.equals(currentUser)))
            listener.onContactAdded(Collections.singletonList(username.equals(currentUser) ? other : username));
    }

    /** Clears all state and logs out. */
    public static synchronized void reset() {
        passwords.clear();
        conversations.clear();
        contacts.clear();
        blacklists.clear();
        groups.clear();
        rooms.clear();
        messages.clear();
        commands.clear();
        EMChatManager.instance = null;
        EMContactManager.instance = null;
        EMGroupManager.instance = null;
    }

    static synchronized boolean checkPassword(String username, String password) {
        return password != null && password.equals(passwords.get(username));
    }

    static synchronized boolean isRegistered(String username) {
        return passwords.containsKey(username);
    }

    /** The command messages kept for the account, which are then no longer kept. */
    static synchronized List<EMMessage> takeCommands(String user) {
        List<EMMessage> kept = commands.remove(user);
        return kept == null ? new ArrayList<EMMessage>() : kept;
    }

    static synchronized String track(EMMessage message) {
        String msgId = String.valueOf(++lastMsgId);
        messages.put(msgId, message);
        return msgId;
    }

    static synchronized EMMessage findMessage(String msgId) {
        return messages.get(msgId);
    }

    static synchronized ChatType chatTypeOf(String peer) {
        return groups.containsKey(peer) ? ChatType.GroupChat : rooms.containsKey(peer) ? ChatType.ChatRoom : ChatType.Chat;
    }

    static synchronized Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversations.put(user, map);
        }
        return map;
    }

    static synchronized EMConversation conversation(String user, String peer) {
        Map<String, EMConversation> map = conversations(user);
        EMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer, EMConversationType.values()[chatTypeOf(peer).ordinal()]);
            map.put(peer, conversation);
        }
        return conversation;
    }

    static synchronized Set<String> contacts(String user) {
        if (!contacts.containsKey(user))
            contacts.put(user, new HashSet<String>());
        return contacts.get(user);
    }

    static synchronized Set<String> blacklist(String user) {
        if (!blacklists.containsKey(user))
            blacklists.put(user, new HashSet<String>());
        return blacklists.get(user);
    }

    static synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    static synchronized List<EMGroup> groupsOf(String user) {
        List<EMGroup> list = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values())
            if (group.getMembers().contains(user))
                list.add(group);
        return list;
    }

    static synchronized EMChatRoom room(String roomId) {
        return rooms.get(roomId);
    }

    /** Whether user may send to the group or room. */
    static synchronized boolean isMember(String groupOrRoomId, String user) {
        EMGroup group = groups.get(groupOrRoomId);
        EMChatRoom room = rooms.get(groupOrRoomId);
        return group != null ? group.getMembers().contains(user) : room != null && room.members.contains(user);
    }
}
