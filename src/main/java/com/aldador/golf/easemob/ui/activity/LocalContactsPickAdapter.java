/*
 * Binds one ChatUser per row of LocalContactsPickActivity. The check box only shows the activity's
 * state: it is checked when the contact was already picked or has been toggled on, and it is
 * disabled for already-picked contacts; taps go to the activity's onItemClick.
 */
package com.aldador.golf.easemob.ui.activity;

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
 * Rows of LocalContactsPickActivity: avatar, nick and a check box that the row click toggles.
 */
class LocalContactsPickAdapter extends ArrayAdapter<ChatUser> {
	final LocalContactsPickActivity activity;

	LocalContactsPickAdapter(LocalContactsPickActivity activity, List<ChatUser> users) {
		super(activity, R.layout.em_row_contact_with_checkbox, users);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.em_row_contact_with_checkbox, null);
		}
		ChatUser user = getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(user.getNick());
		ImageLoader.DisplayImage(user.getAvatar(), activity, (ImageView) convertView.findViewById(R.id.avatar), true);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		// the row handles the click, so the box only shows the state
		checkBox.setClickable(false);
		checkBox.setFocusable(false);
		// For example, a row that isn't already picked and whose flag is false shows unchecked;
		// after one tap the activity sets the flag and the redraw shows it checked.
		checkBox.setChecked(activity.isPicked(position) || activity.checked[position]);
		// Disabling greys out the contacts that were already picked, matching onItemClick ignoring
		// them.
		checkBox.setEnabled(!activity.isPicked(position));
		return convertView;
	}
}
