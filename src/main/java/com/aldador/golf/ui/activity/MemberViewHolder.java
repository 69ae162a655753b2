/*
 * Keeps one player cell's avatar, delete icon and name views together for reuse.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {
	ImageView avatarView;
	ImageView deleteView;
	TextView nameView;

	MemberViewHolder(PlayerAvatarAdapter adapter2) {
		adapter = adapter2;
	}

	final PlayerAvatarAdapter adapter;
}
