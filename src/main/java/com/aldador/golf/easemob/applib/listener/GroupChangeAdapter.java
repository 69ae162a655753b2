package com.aldador.golf.easemob.applib.listener;

import com.easemob.chat.GroupChangeListener;

/**
 * A group listener that ignores every event; subclasses override the ones they handle.
 */
public class GroupChangeAdapter implements GroupChangeListener {

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
    }
}
