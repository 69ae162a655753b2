/*
 * Item-click listener for the course selection screen whose handler does nothing with the tapped
 * position. It keeps only the screen reference.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param activitymygameselectground course selection screen
     */
    EmptyItemClickListener(final ActivityMyGameSelectGround activitymygameselectground) {
        super();
        selectActivity = activitymygameselectground;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    }
    
    final ActivityMyGameSelectGround selectActivity;
}
