/*
 * Holds a friends-list row's icon, name text and check box views, along with the owning adapter.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
	final FriendsAdapter adapter;
	public ImageView icon;
	public TextView nameText;
	public CheckBox checkBox;

	ListItemHolder(FriendsAdapter adapter) {
		this.adapter = adapter;
	}
}
