/*
 * Opens a score-detail screen for each row of the user's statistics list and logs a matching
 * analytics event. Rows 0 to 5 each map to one screen, and any other position does nothing.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.view.View;
import android.widget.AdapterView;

import com.aldador.golf.ui.activity.mine.ActivityScoreOn;
import com.aldador.golf.ui.activity.mine.ActivityScorePar;
import com.aldador.golf.ui.activity.mine.ActivityScorePush;
import com.aldador.golf.ui.activity.mine.ActivityScoreUp;
import com.aldador.golf.ui.activity.mine.ActivityStandardPar;

import common.net.tool.analytics.AnalyticsHelper;

/**
 * Handles clicks on the score statistics list items.
 */
    class ScoreItemClickListener implements AdapterView.OnItemClickListener {

        final UserProfileView activity;

        ScoreItemClickListener(UserProfileView activity){
            this.activity = activity;
        }

        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Rows 2 and 3 open the same ActivityScoreOn screen. They differ only in the static
            // ActivityScoreOn.type they set first, 0 for row 2 and 1 for row 3.
            switch (position) {
            case 0:
                activity.startActivityOf(ActivityScorePar.class);
                AnalyticsHelper.onEvent(activity.activity, "oneself_scoreDistribution");
                break;
            case 1:
                activity.startActivityOf(ActivityScoreUp.class);
                AnalyticsHelper.onEvent(activity.activity, "oneself_ballRate");
                break;
            case 2:
                // Set before the activity starts, because the value travels through a static field
                // and not through the intent.
                ActivityScoreOn.type = 0;
                activity.startActivityOf(ActivityScoreOn.class);
                AnalyticsHelper.onEvent(activity.activity, "oneself_standardRate");
                break;
            case 3:
                ActivityScoreOn.type = 1;
                activity.startActivityOf(ActivityScoreOn.class);
                AnalyticsHelper.onEvent(activity.activity, "oneself_savesRate");
                break;
            case 4:
                activity.startActivityOf(ActivityScorePush.class);
                AnalyticsHelper.onEvent(activity.activity, "oneself_putterStatistics");
                break;
            case 5:
                activity.startActivityOf(ActivityStandardPar.class);
                AnalyticsHelper.onEvent(activity.activity, "oneself_standardScore");
                break;
            default:
                break;
        }
    }
}
