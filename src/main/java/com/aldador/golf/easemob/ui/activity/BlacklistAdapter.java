/*
 * Adapter for GroupBlacklistActivity's list of blocked usernames. Each row is inflated from
 * em_row_contact, or reused when the list hands back a recycled view, and shows the nick that
 * ContactManager finds for that username.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;

import java.util.List;

/**
 * The group's blocked usernames, one row each with the nick.
 */
class BlacklistAdapter extends ArrayAdapter<String> {
    /**
     * Used as the context for ContactManager lookups.
     */
    final GroupBlacklistActivity activity;

    BlacklistAdapter(GroupBlacklistActivity activity, Context context, int resource, List<String> usernames) {
        super(context, resource, usernames);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false leaves adding the row to the ListView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_contact, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(ContactManager.getInstance(activity).getNickNameByUid(getItem(position)));
        return convertView;
    }
}
