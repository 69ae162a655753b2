package com.aldador.golf.easemob.ui.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of a message row; the progress views show only on messages being sent.
 */
class ProgressViewHolder {
    TextView timestamp;
    TextView nick;
    ImageView avatar;
    TextView content;
    ImageView picture;
    ProgressBar progressBar;
    TextView progressText;
    ImageView statusIcon;
}
