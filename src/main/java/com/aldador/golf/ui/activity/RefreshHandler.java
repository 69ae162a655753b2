/*
 * Reloads the score card on any message, whatever its contents, using the id on the activity's
 * current scoreCard, so scoreCard must be set before a message arrives.
 */
package com.aldador.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final ActivityScoreDetail activity;

    RefreshHandler(ActivityScoreDetail activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.getScoreCardDetail(activity.scoreCard.super_scorecard_id);
    }

}
