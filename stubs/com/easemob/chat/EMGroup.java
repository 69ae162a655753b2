// Stand-in for the Easemob chat SDK's EMGroup: in-memory, one process.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final List<String> members;
    final List<String> blockedUsers = new ArrayList<String>();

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
}
