// Stand-in for the Easemob chat SDK's EMChat: in-memory, one process.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();
    Context context;

    public static EMChat getInstance() {
        return instance;
    }

    /** Keeps the application context, through which incoming calls are broadcast. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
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
