// Stand-in for the Easemob chat SDK's EMGroup: in-memory, one process.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    String groupName;
    private final String description;
    private final String owner;
    private final List<String> members;
    final List<String> blockedUsers = new ArrayList<String>();
    /** The members who blocked its messages. */
    final Set<String> msgBlockers = new HashSet<String>();

    EMGroup(String groupId, String groupName, String description, String owner, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.members = new ArrayList<String>(members);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        return members;
    }

    /** Whether the logged-in user blocked the group's messages. */
    public boolean isMsgBlocked() {
        synchronized (ChatServer.class) {
            return msgBlockers.contains(EMChatManager.getInstance().getCurrentUser());
        }
    }
}
