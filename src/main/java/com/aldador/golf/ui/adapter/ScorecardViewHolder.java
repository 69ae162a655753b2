/*
 * Caches the title, subtitle and member grid views of one scorecard row, together with the
 * ScoreGameAdapter that created it.
 */
package com.aldador.golf.ui.adapter;

import android.widget.TextView;

import com.aldador.golf.ui.views.ExpandGridView;

class ScorecardViewHolder
{

    public TextView subtitleView;
    public TextView titleView;
    public ExpandGridView membersGrid;
	final ScoreGameAdapter owner;
    
    ScorecardViewHolder(ScoreGameAdapter scoregameadapter)
    {
        owner = scoregameadapter;
    }
}
