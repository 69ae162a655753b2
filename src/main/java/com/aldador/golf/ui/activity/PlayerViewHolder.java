/*
 * Holds the five views of one player row, so PlayerListAdapter looks them up once at inflation and
 * reuses them through the row's tag.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PlayerViewHolder {
    PlayerViewHolder(PlayerListAdapter playerListAdapter) {
        super();
        this.playerListAdapter = playerListAdapter;
    }
    
    final PlayerListAdapter playerListAdapter;
    public ImageView icon;
    public TextView name;
    public TextView faqirenIcon;
    public TextView passButton;
    public TextView deleteButton;
}
