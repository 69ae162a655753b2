package com.aldador.golf.ui.activity;

import common.net.api.model.venue.ClubListResponse;
import common.net.tool.HttpCallback;

import static common.net.tool.CommonUtils.cancelLoading;

/**
 * Shows the course search result.
 */
class CourseSearchResponseHandler extends HttpCallback<ClubListResponse> {
    /**
     * constructor
     * @param activitymygamesearchground course search screen
     */
    CourseSearchResponseHandler(final ActivityMyGameSearchGround activitymygamesearchground) {
        super();
        searchActivity = activitymygamesearchground;
    }

    public void handleResponse(final Object obj) {
        cancelLoading();
        // Each response replaces the previous result outright. Answers to earlier keystrokes
        // arriving late would overwrite newer ones.
        searchActivity.searchResult = (ClubListResponse)obj;
        searchActivity.refreshResultList();
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    final ActivityMyGameSearchGround searchActivity;
}
