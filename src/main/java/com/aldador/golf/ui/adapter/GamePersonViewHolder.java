/*
 * Holds the icon, name and creator badge views of one player cell, so a recycled cell skips view
 * lookups.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GamePersonViewHolder {
	final GamePersonAdapter adapter;
	public ImageView icon;
	public TextView name;
	public TextView creatorIcon;

	GamePersonViewHolder(GamePersonAdapter adapter) {
		this.adapter = adapter;
	}

}
