// Stand-in for the Easemob chat SDK's EMMessage: in-memory, one process.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * A chat message. Every message gets an id unique in the process and is registered with
 * ChatServer, so a parcel carries only the id and reading it back gives the same object.
 */
public class EMMessage implements Parcelable {
    public enum Type {
        TXT, IMAGE, VOICE, VIDEO, LOCATION, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public Direct direct;
    public Status status = Status.CREATE;
    public int progress;
    public boolean isAcked;
    public boolean isDelivered;
    final Type type;
    final String msgId;
    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    long msgTime = System.currentTimeMillis();
    MessageBody body;
    final Map<String, Object> attributes = new HashMap<String, Object>();

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        msgId = ChatServer.track(this);
    }

    /** A message from the logged-in user. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** A message to the logged-in user. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMChatManager.getInstance().getCurrentUser();
        message.status = Status.SUCCESS;
        return message;
    }

    /** The copy of this message that a recipient keeps, under a new id. */
    EMMessage copyReceived() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.msgTime = msgTime;
        copy.body = body;
        copy.attributes.putAll(attributes);
        copy.status = Status.SUCCESS;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** Sets the recipient: a user name, group id or chat room id. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (value == null)
            throw new EaseMobException("attribute " + name + " not found");
        return value.toString();
    }

    /** Also reads an int set as a string, as the server side sets every command attribute. */
    public int getIntAttribute(String name) throws EaseMobException {
        try {
            return Integer.parseInt(getStringAttribute(name));
        } catch (NumberFormatException e) {
            throw new EaseMobException("attribute " + name + " is not an int");
        }
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public void setAcked(boolean acked) {
        isAcked = acked;
    }

    public void setDelivered(boolean delivered) {
        isDelivered = delivered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
    }

    public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return ChatServer.findMessage(in.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
