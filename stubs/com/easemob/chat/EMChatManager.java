// Stand-in for the Easemob chat SDK's EMChatManager: in-memory, one process.
package com.easemob.chat;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMCallStateChangeListener.CallState;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in user's side of the chat. Callbacks and listeners run at once on the caller's
 * thread.
 */
public class EMChatManager {
    static EMChatManager instance;
    private volatile String currentUser;
    private String callPeer;
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    private final List<EMCallStateChangeListener> callListeners = new CopyOnWriteArrayList<EMCallStateChangeListener>();
    private final List<EMChatRoomChangeListener> chatRoomListeners = new CopyOnWriteArrayList<EMChatRoomChangeListener>();

    public static synchronized EMChatManager getInstance() {
        if (instance == null)
            instance = new EMChatManager();
        return instance;
    }

    /** Once signed in, the command messages kept while signed out arrive. */
    public void login(String username, String password, EMCallBack callback) {
        if (!ChatServer.checkPassword(username, password)) {
            callback.onError(-1, "invalid user name or password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
        for (EMMessage command : ChatServer.takeCommands(username))
            fireEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewCMDMessage, command));
    }

    /** callback may be null. */
    public void logout(EMCallBack callback) {
        currentUser = null;
        callPeer = null;
        if (callback != null)
            callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** There is no profile on the chat server; succeeds while logged in. */
    public boolean updateCurrentUserNick(String nick) {
        return currentUser != null;
    }

    /** Loads the newest 20 messages of each conversation for display. */
    public void loadAllConversations() {
        for (EMConversation conversation : ChatServer.conversations(currentUser).values())
            conversation.loadLatest(20);
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<String, EMConversation>(ChatServer.conversations(currentUser));
    }

    /** The conversation with a user, group or chat room; created when missing. */
    public EMConversation getConversation(String username) {
        return ChatServer.conversation(currentUser, username);
    }

    /** Removes the messages of the conversation. */
    public boolean clearConversation(String username) {
        ChatServer.conversation(currentUser, username).clear();
        return true;
    }

    public EMMessage getMessage(String msgId) {
        return ChatServer.findMessage(msgId);
    }

    /**
     * Adds the message to the conversation with its recipient and delivers it. It fails when no
     * user is logged in or the sender is not a member of the group or room.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(-1, "not logged in");
            return;
        }
        if (message.type != EMMessage.Type.CMD)
            getConversation(message.to).addMessage(message);
        if (message.chatType != EMMessage.ChatType.Chat && !ChatServer.isMember(message.to, currentUser)) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(-1, "not a member of " + message.to);
            return;
        }
        ChatServer.deliver(message);
        message.status = EMMessage.Status.SUCCESS;
        message.progress = 100;
        callback.onSuccess();
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    void fireEvent(EMNotifierEvent event) {
        for (EMEventListener listener : eventListeners)
            listener.onEvent(event);
    }

    public EMChatRoom getChatRoom(String roomId) {
        return ChatServer.room(roomId);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = ChatServer.room(roomId);
        if (room == null || currentUser == null) {
            callback.onError(-1, "cannot join chat room " + roomId);
            return;
        }
        synchronized (ChatServer.class) {
            if (!room.members.contains(currentUser))
                room.members.add(currentUser);
        }
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = ChatServer.room(roomId);
        if (room != null) {
            synchronized (ChatServer.class) {
                room.members.remove(currentUser);
            }
        }
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.remove(listener);
    }

    void memberKicked(String roomId, String roomName, String user) {
        for (EMChatRoomChangeListener listener : chatRoomListeners)
            listener.onMemberKicked(roomId, roomName, user);
    }

    public void addVoiceCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.remove(listener);
    }

    /** The action of the broadcast that rings the logged-in user: extras "from" and "type" ("voice" or "video"). */
    public String getIncomingCallBroadcastAction() {
        return "easemob.incomingcall.action";
    }

    /** A call from the given user reaches the logged-in user, who is told by broadcast. */
    void ring(String from, String type) {
        callPeer = from;
        EMChat.getInstance().context.sendBroadcast(new Intent(getIncomingCallBroadcastAction())
                .putExtra("from", from).putExtra("type", type));
    }

    /** The other party of the call answers it. */
    void peerAnswered() {
        if (callPeer != null)
            fireCallState(CallState.ACCEPTED, null);
    }

    /** The other party of the call ends it, refuses it or fails to take it (error). */
    void peerEnded(CallError error) {
        if (callPeer == null)
            return;
        callPeer = null;
        fireCallState(CallState.DISCONNNECTED, error);
    }

    private void fireCallState(CallState state, CallError error) {
        for (EMCallStateChangeListener listener : callListeners)
            listener.onCallStateChanged(state, error);
    }

    public void makeVideoCall(String username) throws EMServiceNotReadyException {
        makeCall(username);
    }

    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
        makeCall(username);
    }

    /** An unknown callee ends the call at once; otherwise it rings until answered or ended. */
    private void makeCall(String username) throws EMServiceNotReadyException {
        if (currentUser == null)
            throw new EMServiceNotReadyException("not logged in");
        fireCallState(CallState.CONNECTING, null);
        if (!ChatServer.isRegistered(username)) {
            fireCallState(CallState.DISCONNNECTED, CallError.ERROR_INAVAILABLE);
            return;
        }
        callPeer = username;
        fireCallState(CallState.CONNECTED, null);
    }

    public void answerCall() throws EaseMobException {
        if (callPeer == null)
            throw new EaseMobException("no call");
        fireCallState(CallState.ACCEPTED, null);
    }

    public void rejectCall() throws EaseMobException {
        if (callPeer == null)
            throw new EaseMobException("no call");
        callPeer = null;
        fireCallState(CallState.DISCONNNECTED, null);
    }

    /** Does nothing when there is no call. */
    public void endCall() {
        if (callPeer == null)
            return;
        callPeer = null;
        fireCallState(CallState.DISCONNNECTED, null);
    }

    /** Calls are always peer to peer in one process. */
    public boolean isDirectCall() {
        return true;
    }
}
