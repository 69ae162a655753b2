/*
 * Caches a PlayerAdapter cell's avatar, name and badge views; the adapter stores it in the row's
 * tag.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView avatarView;
    TextView nameView;
    ImageView badgeView;
    final PlayerAdapter adapter;

    ViewHolder(PlayerAdapter adapter) {
        this.adapter = adapter;
    }
}
