// Stand-in for the Easemob chat SDK's EMConversation: in-memory, one process.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages with one peer (a user, group or chat room), oldest first. Only the messages from
 * index first on are loaded for display; loadMoreMsgFromDB loads older ones.
 */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int first;
    private int unreadCount;

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    /** A message already in the conversation is not added again. */
    public synchronized void addMessage(EMMessage message) {
        if (messages.contains(message))
            return;
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE)
            unreadCount++;
    }

    /** Removes the message with msgId, loaded or not. */
    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                if (i < first)
                    first--;
                return;
            }
        }
    }

    public synchronized int getUnreadMsgCount() {
        return unreadCount;
    }

    public synchronized void resetUnreadMsgCount() {
        unreadCount = 0;
    }

    public void markAllMessagesAsRead() {
        resetUnreadMsgCount();
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The loaded messages. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages.subList(first, messages.size()));
    }

    /** The loaded message at position, as in getAllMessages. */
    public synchronized EMMessage getMessage(int position) {
        return messages.get(first + position);
    }

    /** Loads and returns up to count messages before the one with startMsgId, oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int count) {
        int end = 0;
        while (end < messages.size() && !messages.get(end).getMsgId().equals(startMsgId))
            end++;
        if (end == messages.size())
            return new ArrayList<EMMessage>();
        int start = Math.max(0, end - count);
        first = Math.min(first, start);
        return new ArrayList<EMMessage>(messages.subList(start, end));
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int count) {
        return loadMoreMsgFromDB(startMsgId, count);
    }

    /** Leaves only the newest count messages loaded, as after a fresh login. */
    synchronized void loadLatest(int count) {
        first = Math.max(0, messages.size() - count);
    }

    synchronized void clear() {
        messages.clear();
        first = 0;
        unreadCount = 0;
    }
}
