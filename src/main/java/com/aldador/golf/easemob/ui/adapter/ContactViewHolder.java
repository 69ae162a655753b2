/*
 * Holds one contact row's views and the adapter that owns the row.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a ContactAdapter row.
 */
class ContactViewHolder {
    final ContactAdapter adapter;
    ImageView avatar;
    Button addButton;
    TextView nameText;
    TextView infoText;

    ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }
}
