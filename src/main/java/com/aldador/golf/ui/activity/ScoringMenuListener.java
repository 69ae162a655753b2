/*
 * Click handler shared by the scoring screen's popup menu items. It always dismisses the popup
 * first. It then compares the clicked view by identity against the five item views captured at
 * construction. For a match it logs that item's analytics event and runs its action: view
 * statistics, edit the half-course, enter remove mode, exit play, or create a new play.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import common.net.tool.analytics.AnalyticsHelper;

class ScoringMenuListener implements View.OnClickListener {
    final ActivityScoring activity;
    private final TextView viewCardItem;
    private final TextView modifyHalftimeItem;
    private final TextView removeGolfersItem;
    private final TextView exitPlayItem;
    private final TextView createNewPlayItem;

    ScoringMenuListener(ActivityScoring activity, TextView viewCardItem, TextView modifyHalftimeItem, TextView removeGolfersItem, TextView exitPlayItem, TextView createNewPlayItem) {
        this.activity = activity;
        this.viewCardItem = viewCardItem;
        this.modifyHalftimeItem = modifyHalftimeItem;
        this.removeGolfersItem = removeGolfersItem;
        this.exitPlayItem = exitPlayItem;
        this.createNewPlayItem = createNewPlayItem;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the identity checks, so even a view that matches no item closes
        // the menu.
        activity.menuPopup.dismiss();
        if (v == viewCardItem) {
            AnalyticsHelper.onEvent(activity.context, "beingScore_viewScoreCard");
            // Opening statistics is posted to the screen's handler with a 1 ms delay instead of
            // run inline, so it happens in a later message, after this click handler has returned.
            activity.handler.postDelayed(new ViewScorecardTask(this), 1L);
        } else if (v == modifyHalftimeItem) {
            AnalyticsHelper.onEvent(activity.context, "beingScore_modifyHalftime");
            final Intent i = new Intent();
            // The half-course screen receives the ground detail, the course name and both course
            // types, and is started for a result with request code 0.
            i.setClass(activity.context, ActivityScoringSetHalfGround.class);
            i.putExtra("bean", activity.groundDetail);
            i.putExtra("course_name", activity.superScorecard.course_name);
            i.putExtra("out_course_type", activity.superScorecard.out_course_type);
            i.putExtra("in_course_type", activity.superScorecard.in_course_type);
            activity.startActivityForResult(i, 0);
        } else if (v == removeGolfersItem) {
            AnalyticsHelper.onEvent(activity.context, "beingScore_removeGolfers");
            // Entering remove mode only sets the grid flag and redraws. ScoreTouchListener clears
            // the flag again on the next press that reaches it.
            activity.gridAdapter
                    .editMode = true;
            activity.gridAdapter.notifyDataSetChanged();
        } else if (v == exitPlayItem) {
            AnalyticsHelper.onEvent(activity.context, "beingScore_exitPlay");
            activity.exitScoreGame();
        } else if (v == createNewPlayItem) {
            AnalyticsHelper.onEvent(activity.context, "beingScore_createNewPlay");
            final Intent i = new Intent();
            // The create screen receives the whole super scorecard plus its id as a separate
            // extra.
            i.setClass(activity.context, ActivityScoreCreateWanfa.class);
            i.putExtra("bean", activity.superScorecard);
            i.putExtra("super_scorecard_id", activity.superScorecard.super_scorecard_id);
            activity.startActivity(i);
        }
    }
}
