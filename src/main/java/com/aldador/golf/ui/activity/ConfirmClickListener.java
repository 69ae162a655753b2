/*
 * Forwards a click to the course selection screen's openSearch; the clicked view is ignored and
 * the screen reference is the only state kept.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    /**
     * constructor
     * @param activitymygameselectground course selection screen
     */
    ConfirmClickListener(final ActivityMyGameSelectGround activitymygameselectground) {
        super();
        selectActivity = activitymygameselectground;
    }

    public void onClick(final View v) {
        selectActivity.openSearch();
    }
    
    final ActivityMyGameSelectGround selectActivity;
}
