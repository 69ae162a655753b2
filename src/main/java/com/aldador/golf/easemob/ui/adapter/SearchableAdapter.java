package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;

import common.net.tool.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat users of the caller's list whose nick contains the search text. The caller may change its
 * list; notifyDataSetChanged applies the search to it again.
 */
public class SearchableAdapter extends BaseAdapter implements Filterable {
    private final Activity activity;
    private final int resource;
    private final List<ChatUser> users;
    private final List<ChatUser> shown = new ArrayList<ChatUser>();
    private String query = "";
    private Filter filter;

    public SearchableAdapter(Activity activity, int resource, List<ChatUser> users) {
        this.activity = activity;
        this.resource = resource;
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Typing in searchEdit filters this adapter; clearButton empties it.
     */
    public void setSearchViews(EditText searchEdit, ImageButton clearButton) {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this, clearButton));
        clearButton.setOnClickListener(new ClearTextClickListener(this, searchEdit));
    }

    @Override
    public void notifyDataSetChanged() {
        shown.clear();
        for (ChatUser user : users) {
            if (String.valueOf(user.getNick()).contains(query)) {
                shown.add(user);
            }
        }
        super.notifyDataSetChanged();
    }

    public int getDataCount() {
        return shown.size();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ChatUser getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void remove(ChatUser user) {
        users.remove(user);
        shown.remove(user);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new QueryFilter();
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(resource, parent, false);
        }
        ChatUser user = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(user.getNick());
        TextView unreadText = (TextView) convertView.findViewById(R.id.unread_msg_number);
        unreadText.setText(String.valueOf(user.getUnreadMsgCount()));
        unreadText.setVisibility(user.getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        avatar.setImageResource(R.drawable.default_avatar);
        ImageLoader.DisplayImage(user.getAvatar(), activity, avatar);
        return convertView;
    }

    /** Only keeps the text; the rows are picked on the UI thread by notifyDataSetChanged. */
    private class QueryFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence text, FilterResults results) {
            query = text == null ? "" : text.toString();
            notifyDataSetChanged();
        }
    }
}
