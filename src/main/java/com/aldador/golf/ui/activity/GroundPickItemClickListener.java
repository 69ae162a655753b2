/*
 * Takes the tapped course from the selection screen's groundAdapter, stores it as selectedGround
 * and reports it through onGroundPicked. The stored field and the argument are the same object.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class GroundPickItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param activitymygameselectground course selection screen
     */
    GroundPickItemClickListener(final ActivityMyGameSelectGround activitymygameselectground) {
        super();
        selectActivity = activitymygameselectground;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        selectActivity.selectedGround = selectActivity.groundAdapter.getItem(position);
        selectActivity.onGroundPicked(selectActivity.selectedGround);
    }
    
    final ActivityMyGameSelectGround selectActivity;
}
