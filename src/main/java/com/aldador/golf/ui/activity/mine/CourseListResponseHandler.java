/*
 * Stores the course list reply in the static UserProfileView.parkList, which PlayerSelectListener
 * later indexes, then asks ActivityVS to show the course spinner.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.model.venue.ClubListResponse;
import common.net.tool.HttpCallback;

class CourseListResponseHandler extends HttpCallback<ClubListResponse> { 

    final ActivityVS activity;
    
    CourseListResponseHandler(ActivityVS activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleResponse(Object response) {
        // Replaces any earlier list held in the static field.
        UserProfileView.parkList = (ClubListResponse) response;
        activity.showCourseSpinner();
    }

    @Override
    public void handleServerError(int code, String message) {

    }
    
}
