/*
 * Lists SystemMessage items, and each row shows the message time and title. Each row keeps a view
 * holder as its tag, so recycled rows skip inflation and view lookups. getItemId simply returns
 * the position.
 */
package com.aldador.golf.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.SystemMessage;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context              context;
    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    List<SystemMessage>          items;

    public MessageListAdapter(Context c, List<SystemMessage> items) {
        this.context = c;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder = null;
        // A new row is inflated with no parent, and its two text views are looked up once and
        // cached in the holder.
        if (convertView == null) {
            holder = new MessageViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_system_message, null);
            holder.date = (TextView) convertView.findViewById(R.id.item_date);
            holder.content = (TextView) convertView
                    .findViewById(R.id.item_content);
        } else {
            // Recycled rows were tagged by this method below, so this cast finds a
            // MessageViewHolder.
            holder = (MessageViewHolder) convertView.getTag();
        }
        holder.date.setText(items.get(position).getTime());
        holder.content.setText(items.get(position).getTitle());
        // Setting the tag on every call keeps new and reused rows tied to their holder.
        convertView.setTag(holder);
        return convertView;
    }
}
