/*
 * Handles a tap on a row of the finished list by passing that card's super_scorecard_id to
 * getScoreCardDetail; position indexes finishedCards directly.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScoreListSecondItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityScoreList activity;

    ScoreListSecondItemClickListener(ActivityScoreList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(
            @SuppressWarnings("rawtypes") AdapterView parent,
            View view, int position, long id) {
        activity.getScoreCardDetail(activity.finishedCards
                .get(position).super_scorecard_id);
    }
}
