/*
 * Holds the name, address, distance and icon views of one club row, which GameGroupAdapter.getView
 * fills, plus the adapter that created it.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GameViewHolder
{
    public TextView nameView;
    public TextView addressView;
    public TextView distanceView;
    public ImageView iconView;
	final GameGroupAdapter owner;
    
    GameViewHolder(GameGroupAdapter grouplistadapter)
    {
        owner = grouplistadapter;
    }
}
