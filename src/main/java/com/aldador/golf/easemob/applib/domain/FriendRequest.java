package com.aldador.golf.easemob.applib.domain;

/**
 * A friend request or acceptance from the user "from" (the golf user id), kept by ImageCache.
 * Friend requests belong to no group, so getGroupId is null.
 */
public class FriendRequest {
    private String from;
    private long time;
    private String reason;
    private String nick_name;
    private String avata;
    private FriendStatus status;
    private String groupId;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvata() {
        return avata;
    }

    public void setAvata(String avata) {
        this.avata = avata;
    }

    public FriendStatus getStatus() {
        return status;
    }

    public void setStatus(FriendStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }
}
