/*
 * Holds the avatar, name and badge views of one checkable member cell, so CheckableMemberAdapter
 * can reuse them when a row is recycled.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CheckViewHolder {
    ImageView avatarView;
    TextView nameView;
    ImageView badgeView;
    final CheckableMemberAdapter adapter;

    CheckViewHolder(CheckableMemberAdapter adapter) {
        this.adapter = adapter;
    }
}
