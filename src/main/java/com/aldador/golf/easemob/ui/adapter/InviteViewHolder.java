/*
 * Caches one invite row's views, so InviteMessageAdapter.getView looks them up only once per
 * inflated layout.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class InviteViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView messageText;
    Button actionButton;
    LinearLayout groupLayout;
    TextView groupNameText;
}
