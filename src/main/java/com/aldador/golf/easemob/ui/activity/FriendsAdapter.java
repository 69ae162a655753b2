/*
 * Lists the Friend entries of the FriendListResponse stored in activity.adapter, showing an avatar
 * and nick for each. In pick mode each row also shows a check box. The adapter itself is the click
 * listener of every box, and it adds the tapped row's Friend to activity.pickedContacts or removes
 * it. Check state is rebuilt from pickedContacts on every bind.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.Friend;
import common.net.tool.ImageLoader;

/**
 * The friends of ActivityContactsPick; in pick mode each row has a check box that adds the friend
 * to or removes it from pickedContacts.
 */
class FriendsAdapter extends BaseAdapter implements View.OnClickListener {
    final ActivityContactsPick activity;

    FriendsAdapter(ActivityContactsPick activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Returns 0 while no response is stored or its data is null, so the list shows empty
        // instead of throwing.
        return activity.adapter == null || activity.adapter.response_data == null ? 0 : activity.adapter.response_data.size();
    }

    @Override
    public Friend getItem(int position) {
        return activity.adapter.response_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.em_contacts_pick_item, parent, false);
            // The holder and the click listener are set up once per inflated view; a recycled view
            // reuses them through its tag.
            holder = new ListItemHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.checkBox.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        Friend friend = getItem(position);
        // Resets to the default avatar first, so a recycled row doesn't show the previous friend's
        // photo while the new one loads.
        holder.icon.setImageResource(R.drawable.default_avatar);
        ImageLoader.DisplayImage(friend.photo, activity, holder.icon);
        holder.nameText.setText(friend.nick_name);
        holder.checkBox.setVisibility(activity.isPickContacts ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled box would otherwise keep the check state of the row
        // it showed before.
        holder.checkBox.setChecked(activity.pickedContacts.contains(friend));
        // The tag is rebound on every bind, so onClick gets the friend the row shows now.
        holder.checkBox.setTag(friend);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Friend friend = (Friend) v.getTag();
        // A CheckBox toggles itself before calling its click listener, so isChecked already holds
        // the new state.
        if (((CheckBox) v).isChecked()) {
            activity.pickedContacts.add(friend);
        } else {
            activity.pickedContacts.remove(friend);
        }
    }
}
