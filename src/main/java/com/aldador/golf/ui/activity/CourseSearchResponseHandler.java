package com.aldador.golf.ui.activity;

import common.net.api.model.venue.ClubListResponse;
import common.net.tool.HttpCallback;

import static common.net.tool.CommonUtils.cancelLoading;
import static common.net.tool.CommonUtils.isNullOrEmpty;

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
        requestSeq = ++latestRequestSeq;
    }

    public void handleResponse(final Object obj) {
        // Only the answer to the most recent search is shown; answers to earlier keystrokes
        // arriving late, or arriving after the box was cleared, are ignored.
        if (requestSeq != latestRequestSeq) {
            return;
        }
        cancelLoading();
        if (isNullOrEmpty(searchActivity.searchEdit.getText().toString())) {
            return;
        }
        searchActivity.searchResult = (ClubListResponse)obj;
        searchActivity.refreshResultList();
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    final ActivityMyGameSearchGround searchActivity;

    private static volatile int latestRequestSeq;

    private final int requestSeq;
}
