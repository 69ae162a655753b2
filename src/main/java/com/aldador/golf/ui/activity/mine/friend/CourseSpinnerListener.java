/*
 * Reacts to a choice in the course spinner that showCourseFilter opens. It stores the chosen
 * course on the VersusView, switches the course buttons and label, and reloads the analyses for
 * the new course.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.view.View;

import common.net.api.NetManager;
import common.net.tool.SelectionListener;

class CourseSpinnerListener implements SelectionListener {

    final VersusView view;

    CourseSpinnerListener(VersusView view){
        this.view=view;
    }

    @Override
    public void handleSelected(int position, String value) {
        if (position == 0) {
            // Position 0 is the "全部球场" entry that showCourseFilter puts first. It maps to -1, and
            // for -1 PlayerAnalysisRequest leaves course_id out of the request.
            view.selectedCourseId = -1;
            view.groundButton.setVisibility(View.VISIBLE);
            view.groundText.setText("全部球场");
            view.groundText.setVisibility(View.VISIBLE);
            view.changeButton.setVisibility(View.GONE);
        } else {
            // The list shifts by one because of the leading entry, so position 2 reads
            // parkList.response_data.get(1).
            view.selectedCourseId = UserProfileView.parkList.response_data.get(position - 1).id;
            view.groundButton.setVisibility(View.GONE);
            view.selectedCourseName=value;
            view.groundText.setText(view.selectedCourseName);
            view.groundText.setVisibility(View.VISIBLE);
            view.changeButton.setVisibility(View.VISIBLE);
        }

        // First reloads the user's own analysis, identified by NetManager.userId, then the
        // friend's if one is picked.
        view.getPlayerData(view.selectedCourseId, UserProfileView.selectedRange, NetManager.userId);
        if (view.contact!=null) {
            view.getPlayerData(view.selectedCourseId, UserProfileView.selectedRange, view.contact.user_id);
        }
    }
}
