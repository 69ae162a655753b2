/*
 * Holds the three views of one contact row, so each row looks them up once.
 */
package com.aldador.golf.ui.activity.mine;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final ContactPickAdapter adapter;

    ViewHolder(ContactPickAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView avatar;
    public CheckBox checkBox;
    public TextView name;
}
