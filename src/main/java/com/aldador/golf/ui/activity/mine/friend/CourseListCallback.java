/*
 * Handles the course-list response by storing it in the static UserProfileView.parkList, so later
 * course clicks reuse it without a request, and then opening the course picker through
 * showCourseFilter.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.model.venue.ClubListResponse;
import common.net.tool.HttpCallback;

class CourseListCallback extends HttpCallback<ClubListResponse> {

    final VersusView view;

    CourseListCallback(VersusView view){
        this.view=view;
    }

    @Override
    public void handleServerError(int code, String message) {
    }

    @Override
    public void handleResponse(Object response) {

        UserProfileView.parkList = (ClubListResponse) response;

        view.showCourseFilter();
    }
}
