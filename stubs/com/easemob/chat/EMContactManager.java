// Stand-in for the Easemob chat SDK's EMContactManager: in-memory, one process.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    static EMContactManager instance;
    EMContactListener contactListener;

    public static synchronized EMContactManager getInstance() {
        if (instance == null)
            instance = new EMContactManager();
        return instance;
    }

    private static String currentUser() throws EaseMobException {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null)
            throw new EaseMobException("not logged in");
        return user;
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    public List<String> getContactUserNames() throws EaseMobException {
        return new ArrayList<String>(ChatServer.contacts(currentUser()));
    }

    /** Ends the contact on both sides, and the friendship on the app's server. */
    public void deleteContact(String username) throws EaseMobException {
        String user = currentUser();
        ChatServer.contacts(user).remove(username);
        ChatServer.contacts(username).remove(user);
        if (ChatServer.contactDeleted != null)
            ChatServer.contactDeleted.accept(user, username);
    }

    /** Messages from a blacklisted user are no longer delivered; both is not used. */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        ChatServer.blacklist(currentUser()).add(username);
    }

    public List<String> getBlackListUsernames() {
        return new ArrayList<String>(ChatServer.blacklist(EMChatManager.getInstance().getCurrentUser()));
    }
}
