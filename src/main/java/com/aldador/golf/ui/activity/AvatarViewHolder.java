/*
 * Holds the avatar, delete badge and name views that ScoreSettingPlayerAdapter looks up for each
 * grid cell.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class AvatarViewHolder {
	ImageView avatar;
	ImageView badgeView;
	TextView nameView;
	final ScoreSettingPlayerAdapter adapter;
	
	AvatarViewHolder(ScoreSettingPlayerAdapter adaper) {
		this.adapter = adaper;
	}
}
