// Stand-in for the Easemob chat SDK's EMChatRoom: in-memory, one process.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    private final String name;
    final List<String> members = new ArrayList<String>();

    EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
