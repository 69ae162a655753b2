/*
 * Backs the member grid of GroupDetailsCreateActivity with a list of usernames. Each cell gets its
 * nick and avatar through ContactManager, has the delete badge hidden and carries its username as
 * a tag. The adapter is the click listener of every cell: when activity.group is set, it maps the
 * tapped username through GolfUtils.getGolfIdViaHXId and opens that user's info; otherwise it
 * opens ActivityUserDetail for activity.user.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import java.util.List;

/**
 * Member grid of the chat details: avatar and nick of each username; a tap opens the chat
 * partner's details, or in a group the member's profile.
 */
class GroupMemberGridAdapter extends ArrayAdapter<String> implements View.OnClickListener {
    final GroupDetailsCreateActivity activity;
    /**
     * Kept so getView can inflate the same layout the adapter was created with.
     */
    private final int resource;

    GroupMemberGridAdapter(GroupDetailsCreateActivity activity, Context context, int resource, List<String> usernames) {
        super(context, resource, usernames);
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        String username = getItem(position);
        ContactManager.getInstance(activity).setUserNickName(activity, (TextView) convertView.findViewById(R.id.tv_name), username);
        ContactManager.getInstance(activity).setUserAvatar(activity, username, (ImageView) convertView.findViewById(R.id.iv_avatar));
        // INVISIBLE keeps the badge's space in the cell, whereas GONE would change the layout.
        convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
        // Rebound on every bind, so a recycled cell's click uses the username it shows now.
        convertView.setTag(username);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (activity.group != null) {
            ContactManager.getInstance(activity).getFriendInfoAndGotoUserInfoActivity(activity, GolfUtils.getGolfIdViaHXId((String) v.getTag()));
        } else {
            // Outside a group the tapped cell doesn't matter, because the page's single chat user
            // is opened.
            activity.startActivity(new Intent(activity, ActivityUserDetail.class).putExtra("user", activity.user));
        }
    }
}
