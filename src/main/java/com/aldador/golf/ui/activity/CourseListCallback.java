package com.aldador.golf.ui.activity;

import common.net.api.model.venue.ClubListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class CourseListCallback extends HttpCallback<ClubListResponse> {
    final ActivityMyGameSelectGround ground;
    /**
     * A type of 0 fills nearbyResult and refreshes the nearby list; any other value fills
     * oftenResult and refreshes the often list.
     */
    private final int type;

    CourseListCallback(ActivityMyGameSelectGround ground, int i) {
        this.ground = ground;
        type = i;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        if (type != 0) {
            ground.oftenResult = (ClubListResponse) data;
            ground.refreshOftenList();
        } else {
            ground.nearbyResult = (ClubListResponse) data;
            ground.refreshNearbyList();
        }
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
