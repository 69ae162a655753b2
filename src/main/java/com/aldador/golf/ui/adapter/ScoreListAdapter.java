/*
 * Lists game summaries, one row per summary showing its course name and start time; a null list
 * shows no rows.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.scorecard.GameSummary;

import java.util.List;

public class ScoreListAdapter extends BaseListAdapter
{
    private List<GameSummary> scores;

    public ScoreListAdapter(Activity activity, List<GameSummary> scores)
    {
        super(activity);
        this.scores = scores;
    }

    @Override
    public int getCount()
    {
        return this.scores == null ? 0 : this.scores.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position, not the summary.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The holder is attached as a tag only when a row is first inflated, so a recycled row
        // already carries it for the lookup below.
        if (convertView == null)
        {
            ScoreViewHolder vh = new ScoreViewHolder(this);
            convertView = this.inflater.inflate(R.layout.golf_score_list_item, null);
            vh.nameView = ((TextView)convertView.findViewById(R.id.name));
            vh.timeView = ((TextView)convertView.findViewById(R.id.time));
            convertView.setTag(vh);
        }
        ScoreViewHolder holder = (ScoreViewHolder)convertView.getTag();
        GameSummary summary = this.scores.get(position);
        holder.nameView.setText(summary.course_name);
        holder.timeView.setText(summary.start_time);
        return convertView;
    } 
}
