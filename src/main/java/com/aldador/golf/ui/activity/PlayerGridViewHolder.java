/*
 * Holds the views of one player-grid cell, so they are looked up once per inflation.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 球手
 *
 */
class PlayerGridViewHolder {
	ImageView avatar;
	TextView nameText;
	ImageView deleteBadge;
	final PlayerGridAdapter adapter;

	PlayerGridViewHolder(PlayerGridAdapter adapter) {
		this.adapter = adapter;
	}
}
