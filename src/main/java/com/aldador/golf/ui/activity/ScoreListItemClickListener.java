/*
 * Handles a tap on a row of the in-progress list: it logs an analytics event, then passes that
 * card's super_scorecard_id to getScoreCardDetail.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import common.net.tool.analytics.AnalyticsHelper;

class ScoreListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityScoreList activity;

    ScoreListItemClickListener(ActivityScoreList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(
            @SuppressWarnings("rawtypes") AdapterView parent,
            View view, int position, long id) {
        AnalyticsHelper.onEvent(
                activity.self,
                "superScore_beingScore");
        // position indexes scoringCards directly, so rows must line up one to one with that list.
        activity.getScoreCardDetail(activity.scoringCards
                .get(position).super_scorecard_id);

    }
}
