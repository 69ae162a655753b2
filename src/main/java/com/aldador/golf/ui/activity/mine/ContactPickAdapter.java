/*
 * Adapter for the friend list on ActivityFriendsList. It reads rows straight from the activity's
 * friendsResult, so a new reply takes effect once a new adapter is set. Each row shows only the
 * friend's nick name; the checkbox is hidden.
 */
package com.aldador.golf.ui.activity.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.BaseListAdapter;

import common.net.api.model.Friend;

import java.util.HashSet;

/**
 * 通讯录适配器
 */
class ContactPickAdapter extends BaseListAdapter {
    final ActivityFriendsList activity;


    public ContactPickAdapter(ActivityFriendsList activity, Activity context) {
        super(context);
        this.activity = activity;
        // Each new adapter starts with an empty selection set on the activity, so a list reload
        // drops earlier selections.
        activity.selectedIds = new HashSet<>();
    }

    @Override
    public int getCount() {
        // Reports zero rows while no reply or no friend data has arrived, which keeps getItem and
        // getView from being called on a missing list.
        return activity.friendsResult != null && activity.friendsResult.response_data != null ? activity.friendsResult.response_data.size() : 0 ;
    }

    @Override
    public Object getItem(int position) {
        // Assumes the friend data is present, which getCount guarantees for any position it
        // allows.
        return activity.friendsResult.response_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, because friends carry no separate id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row has its views looked up once and kept in a ViewHolder; a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.em_contacts_pick_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.name = (TextView) convertView.findViewById(R.id.name);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Friend user = activity.friendsResult.response_data.get(position);
        holder.name.setText(user.nick_name);

        // Hidden on every bind, so recycled rows never show a checkbox.
        holder.checkBox.setVisibility(View.GONE);

        // Stores the holder so the next reuse of this row can skip the lookups.
        convertView.setTag(holder);
        return convertView;
    }
}
