/*
 * Applies a course chosen in the CustomSpinner opened by showParkPicker. It stores the course id
 * and label in static fields, relabels the course button and reloads statistics with the current
 * range.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.tool.SelectionListener;

class SpinnerSelectListener implements SelectionListener {

    final UserProfileView owner;

    SpinnerSelectListener(UserProfileView owner) {

        this.owner = owner;
    }

    @Override
    public void handleSelected(int pos, String label) {

        // position 0 is the "all courses" entry
        if (pos==0) {
            UserProfileView.selectedCourseId=-1;
        }else{
            // The items are offset by one from response_data because showParkPicker puts the
            // all-courses entry first; for example, pos 3 maps to element 2.
            UserProfileView.selectedCourseId = UserProfileView.parkList.response_data.get(pos-1).id;
        }
        UserProfileView.selectedPark=label;
        UserProfileView.parkButton.setText(UserProfileView.selectedPark);
        owner.getPlayerData(UserProfileView.selectedCourseId, UserProfileView.selectedRange);
    }
}
