/*
 * Holds one conversation row's views, looked up once and reused when the row is recycled.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a conversation row.
 */
class ViewHolder {
    TextView name;
    TextView unreadMsgNumber;
    TextView message;
    TextView time;
    ImageView avatar;
    View msgState;
    RelativeLayout listItemLayout;
}
