/*
 * Caches the icon, name and badge views of one user cell for PersonAdapter's recycled rows.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {
	final PersonAdapter adapter;
	public ImageView icon;
	public TextView name;
	public TextView creatorIcon;

	PersonViewHolder(PersonAdapter adapter) {
		this.adapter = adapter;
	}

}
