// Stand-in for the Easemob chat SDK's EMChat: in-memory, one process.
package com.easemob.chat;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    /** Events are delivered at once in memory, so there is nothing to hold back until this call. */
    public void setAppInited() {
    }

    /** The login lasts until logout within the process, so there is nothing to store. */
    public void setAutoLogin(boolean autoLogin) {
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
