/*
 * Caches the name and time views of one score row for ScoreListAdapter.
 */
package com.aldador.golf.ui.adapter;

import android.widget.TextView;

class ScoreViewHolder
{
    public TextView nameView;
    public TextView timeView;
    final ScoreListAdapter owner;

    ScoreViewHolder(ScoreListAdapter adapter)
    {
        this.owner = adapter;
    }
}
