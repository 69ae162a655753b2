package com.aldador.golf.easemob.ui.adapter;

import android.widget.Filter;

import com.aldador.golf.easemob.avatar.ContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the conversations whose group name, or partner's nick or user name, contains the text.
 * It filters the adapter's full snapshot and puts the result into the shown list.
 */
class ChatHistoryFilter extends Filter {
    private final ChatHistoryAdapter adapter;
    private final List<EMConversation> conversations;

    ChatHistoryFilter(ChatHistoryAdapter adapter, List<EMConversation> conversations) {
        this.adapter = adapter;
        this.conversations = conversations;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        List<EMConversation> found = new ArrayList<EMConversation>();
        for (EMConversation conversation : new ArrayList<EMConversation>(adapter.conversationsCopy)) {
            String username = conversation.getUserName();
            EMGroup group = EMGroupManager.getInstance().getGroup(username);
            String name = group != null ? group.getGroupName()
                    : ContactManager.getInstance(adapter.activity).getNickNameByUid(username);
            if (text == null || name.contains(text) || username.contains(text)) {
                found.add(conversation);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence text, FilterResults results) {
        conversations.clear();
        conversations.addAll((List<EMConversation>) results.values);
        // The snapshot keeps all conversations while the shown list is filtered.
        adapter.filtering = true;
        adapter.notifyDataSetChanged();
        adapter.filtering = false;
    }
}
