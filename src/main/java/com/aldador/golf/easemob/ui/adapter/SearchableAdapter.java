package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts under a search row: position 0 is the search row, so getItem(position) is the
 * contact shown at that list position. The search keeps the contacts whose nick contains the text.
 */
public class SearchableAdapter extends ArrayAdapter<ChatUser> {
    private final List<ChatUser> users;
    private final List<ChatUser> allUsers;
    private final LayoutInflater inflater;
    private Filter filter;

    public SearchableAdapter(Activity activity, List<ChatUser> users) {
        super(activity, R.layout.em_row_contact, users);
        this.users = users;
        allUsers = new ArrayList<ChatUser>(users);
        inflater = LayoutInflater.from(activity);
    }

    /** The number of contacts shown, without the search row. */
    public int getDataCount() {
        return super.getCount();
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public ChatUser getItem(int position) {
        return position == 0 ? null : super.getItem(position - 1);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.em_search_bar, parent, false);
                EditText query = (EditText) convertView.findViewById(R.id.query);
                ImageButton clear = (ImageButton) convertView.findViewById(R.id.search_clear);
                query.addTextChangedListener(new SearchTextWatcher(this, clear));
                clear.setOnClickListener(new ClearTextClickListener(this, query));
            }
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.em_row_contact, parent, false);
        }
        ChatUser user = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
        if ("item_new_friends".equals(user.getUsername())) {
            name.setText(R.string.Application_and_notify);
            avatar.setImageResource(R.drawable.default_avatar);
        } else if ("item_groups".equals(user.getUsername())) {
            name.setText(R.string.group_chat);
            avatar.setImageResource(R.drawable.em_group_icon);
        } else {
            name.setText(user.getNick());
            AvatarUtils.setUserAvatar(getContext(), user.getUsername(), avatar);
        }
        unread.setText(String.valueOf(user.getUnreadMsgCount()));
        unread.setVisibility(user.getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    @Override
    public void remove(ChatUser user) {
        super.remove(user);
        allUsers.remove(user);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ContactSearchFilter();
        }
        return filter;
    }

    private class ContactSearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            List<ChatUser> found = new ArrayList<ChatUser>();
            for (ChatUser user : allUsers) {
                if (text == null || (user.getNick() != null && user.getNick().contains(text))) {
                    found.add(user);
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
            users.clear();
            users.addAll((List<ChatUser>) results.values);
            notifyDataSetChanged();
        }
    }
}
