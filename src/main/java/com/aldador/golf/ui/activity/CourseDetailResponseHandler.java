/*
 * Receives the course detail fetched for a chosen club and stores it on the course search screen.
 * When the result is not null, it starts the half-course scoring setup screen for a result,
 * passing the detail and the club's name. Server errors are ignored, so the search screen then
 * stays as it is.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import common.net.api.model.venue.Club;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.HttpCallback;

import static common.net.tool.CommonUtils.cancelLoading;
import static common.net.tool.CommonUtils.log;

class CourseDetailResponseHandler extends HttpCallback<CourseDetail> {
    /**
     * constructor
     * @param activitymygamesearchground course search screen
     * @param club selected course
     */
    CourseDetailResponseHandler(final ActivityMyGameSearchGround activitymygamesearchground, final Club club) {
        super();
        this.course = club;
        searchActivity = activitymygamesearchground;
    }

    public void handleResponse(final Object obj) {
        // The loading indicator is dismissed first, so it also closes when the result turns out to
        // be null.
        cancelLoading();
        searchActivity.courseDetail = (CourseDetail)obj;
        if (searchActivity.courseDetail != null) {
            if (searchActivity.courseDetail.hole_par != null) {
                // These log lines only report the hole_par content and have no effect on which
                // screen opens.
                log((new StringBuilder("hole_par count = ")).append(searchActivity.courseDetail.hole_par.size()).toString());
                log((new StringBuilder("hole_par A1 = ")).append(searchActivity.courseDetail.hole_par.get("A1")).toString());
            }
            Intent intent = new Intent();
            intent.setClass(searchActivity.self, ActivityScoringSetHalfGround.class);
            intent.putExtra("bean", searchActivity.courseDetail);
            intent.putExtra("course_name", course.name);
            // Request code 0 is the code the search screen receives back in its result callback
            // for this launch.
            searchActivity.startActivityForResult(intent, 0);
        }
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    private final Club course;
    final ActivityMyGameSearchGround searchActivity;
}
