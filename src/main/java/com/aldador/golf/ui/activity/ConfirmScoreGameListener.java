/*
 * Dialog button listener that starts scoring by calling scoreGame on the owning scoring screen,
 * whichever button it is attached to.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class ConfirmScoreGameListener implements DialogInterface.OnClickListener {
    final ActivityScoring activity;

    ConfirmScoreGameListener(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.scoreGame();
    }
}
