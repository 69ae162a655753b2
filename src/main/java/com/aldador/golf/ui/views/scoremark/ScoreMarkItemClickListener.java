/*
 * Opens the stroke-allowance menu on its ScoreMarkItemView whenever the attached view is tapped,
 * using the stored activity as the dialog context.
 */
package com.aldador.golf.ui.views.scoremark;

import android.app.Activity;
import android.view.View;

class ScoreMarkItemClickListener implements View.OnClickListener {
    final ScoreMarkItemView scoreMarkView;
    private final Activity activity;

    ScoreMarkItemClickListener(ScoreMarkItemView scoreMarkView, Activity activity) {
        this.scoreMarkView = scoreMarkView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        scoreMarkView.showBeirangMenu(activity);
    }
}
