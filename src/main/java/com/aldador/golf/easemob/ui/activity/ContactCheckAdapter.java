/*
 * Shows GroupPickContactsActivity's contacts as rows with a name, an avatar and a check box. A box
 * shows checked if its position is flagged in isCheckedArray or the user's name is in the
 * activity's existingMembers. The flags array is sized once from the list in the constructor, so
 * it has exactly one slot per user passed in.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;

import common.net.tool.ImageLoader;

import java.util.List;

/**
 * Contacts with a check box; isCheckedArray holds the picks by position. Members already in the
 * group show checked.
 */
class ContactCheckAdapter extends ArrayAdapter<ChatUser> {
    final GroupPickContactsActivity activity;
    boolean[] isCheckedArray;
    private final int resource;

    ContactCheckAdapter(GroupPickContactsActivity activity, Context context, int resource, List<ChatUser> users) {
        super(context, resource, users);
        this.activity = activity;
        this.resource = resource;
        // One flag per user, all initially false.
        isCheckedArray = new boolean[users.size()];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ChatUser user = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(user.getNick());
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        // The default avatar is set first so a recycled row does not keep the previous user's
        // image while ImageLoader sets this one.
        avatar.setImageResource(R.drawable.default_avatar);
        ImageLoader.DisplayImage(user.getAvatar(), activity, avatar);
        ((CheckBox) convertView.findViewById(R.id.checkbox))
                .setChecked(isCheckedArray[position] || activity.existingMembers.contains(user.getUsername()));
        return convertView;
    }
}
