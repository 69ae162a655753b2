// Stand-in for the Easemob chat SDK's GroupChangeListener: group events.
package com.easemob.chat;

public interface GroupChangeListener {
    void onGroupDestroy(String groupId, String groupName);

    void onUserRemoved(String groupId, String groupName);
}
