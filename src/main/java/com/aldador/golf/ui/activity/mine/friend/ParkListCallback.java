/*
 * Stores the fetched course list in the static UserProfileView.parkList and opens the course
 * picker. getHistoryParkList checks that field, so later taps reuse this list without another
 * request.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.model.venue.ClubListResponse;
import common.net.tool.HttpCallback;

class ParkListCallback extends HttpCallback<ClubListResponse> {

    final UserProfileView owner;

    ParkListCallback(UserProfileView owner) {

        this.owner = owner;
    }

    @Override
    public void handleResponse(Object response) {
        UserProfileView.parkList = (ClubListResponse) response;
        owner.showParkPicker();
    }

    @Override
    public void handleServerError(int errCode, String message) {

    }

}
