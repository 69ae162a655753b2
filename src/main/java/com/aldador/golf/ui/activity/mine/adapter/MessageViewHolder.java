/*
 * Caches the date and content TextViews of one message row; MessageListAdapter.getView fills them.
 */
package com.aldador.golf.ui.activity.mine.adapter;

import android.widget.TextView;

class MessageViewHolder {
    TextView                 date;
    TextView                 content;
    final MessageListAdapter adapter;
    MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
