package com.aldador.golf.ui.activity;

import android.content.Intent;

import common.net.api.model.venue.Club;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoringSetHalfCallback extends HttpCallback<CourseDetail> {
    final ActivityMyGameSelectGround ground;
    /**
     * Only this club's name is read, and it is passed as the course_name extra.
     */
    private final Club course;

    ScoringSetHalfCallback(ActivityMyGameSelectGround ground, Club club) {
        this.ground = ground;
        course = club;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        ground.courseDetail = (CourseDetail) data;
        // A null detail closes the loading indicator and opens nothing.
        if (ground.courseDetail != null) {
            if (ground.courseDetail.hole_par != null) {
                CommonUtils.log("hole_par count = " + ground.courseDetail.hole_par.size());
                // If hole_par has no "A1" key, get returns null and the log simply shows null.
                CommonUtils.log("hole_par A1 = " + ground.courseDetail.hole_par.get("A1"));
            }

            Intent intent3 = new Intent();
            intent3.setClass(ground.context, ActivityScoringSetHalfGround.class);
            // This putExtra call compiles only because CourseDetail is Serializable or Parcelable,
            // and the receiver reads it back under the key "bean".
            intent3.putExtra("bean", ground.courseDetail);
            intent3.putExtra("course_name", course.name);
            // Request code 0 brings the result back to the ground activity's onActivityResult.
            ground.startActivityForResult(intent3, 0);
        }
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
