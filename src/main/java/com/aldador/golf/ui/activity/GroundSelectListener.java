package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Switches the course list to the tapped tab.
 */
class GroundSelectListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param activitymygameselectground course selection screen
     */
    GroundSelectListener(final ActivityMyGameSelectGround activitymygameselectground) {
        super();
        selectActivity = activitymygameselectground;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position indexes cities directly, so the city adapter must keep the order of cities.
        selectActivity.selectedCityId = selectActivity.cities[position].id;
        // Both region lists close before the tab's courses load.
        selectActivity.provinceLayout.setVisibility(View.GONE);
        selectActivity.cityLayout.setVisibility(View.GONE);
        selectActivity.loadBallParkByTab(selectActivity.selectedCityId);
    }
    
    final ActivityMyGameSelectGround selectActivity;
}
