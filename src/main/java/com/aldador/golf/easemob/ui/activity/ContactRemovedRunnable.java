/*
 * UI-thread follow-up to a contact deletion. If the open chat screen is talking to one of the
 * removed users, it shows that user's name followed by the have_you_removed text and closes the
 * chat. It then refreshes the contact list.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

import java.util.List;

class ContactRemovedRunnable implements Runnable {
    final ContactEventListener parent;
    private final List usernames;

    ContactRemovedRunnable(ContactEventListener eventListener, List usernameList) {
        this.parent = eventListener;
        this.usernames = usernameList;
    }

    @Override
    public void run() {
        String st10 = parent.activity.getResources().getString(R.string.have_you_removed);
        // 如果正在与此用户的聊天页面
        if (ChatActivity.activeChat != null && usernames.contains(ChatActivity.activeChat.getToChatUsername())) {
            Toast.makeText(parent.activity.activity, ChatActivity.activeChat.getToChatUsername() + st10, Toast.LENGTH_LONG)
                    .show();
            ChatActivity.activeChat.finish();
        }
        parent.activity.refresh();
    }
}
