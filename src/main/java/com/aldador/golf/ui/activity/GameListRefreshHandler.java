/*
 * Replaces the whole game list with a refreshed result and never appends. A response with data
 * becomes the new gameList, with a new adapter and click listener, and the footer is kept only for
 * a full page. A null response or null data empties the list, reusing the existing list object
 * when there is one, and removes the footer.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.ui.adapter.MyGameAdapter;

import common.net.api.model.venue.ActivitySummary;
import common.net.api.model.venue.ActivityListResponse;
import common.net.tool.HttpCallback;

import java.util.ArrayList;

import static common.net.tool.CommonUtils.cancelLoading;
import static common.net.tool.CommonUtils.log;

class GameListRefreshHandler extends HttpCallback<ActivityListResponse> {
    /**
     * constructor
     * @param activitymygamelist game list screen
     */
    GameListRefreshHandler(final ActivityMyGameList activitymygamelist) {
        super();
        listActivity = activitymygamelist;
    }

    public void handleResponse(final Object obj) {
        cancelLoading();
        ActivityListResponse activitylistresponse = (ActivityListResponse)obj;
        // Both the response and its data must be non-null; either one being null leads to the
        // empty-list branch.
        if (activitylistresponse != null && activitylistresponse.response_data != null) {
            listActivity.gameList = activitylistresponse.response_data;
            if (listActivity.gameList == null) {
                listActivity.gameList = new ArrayList<ActivitySummary>();
            }
            listActivity.gameListAdapter = new MyGameAdapter(listActivity, listActivity.gameList);
            listActivity.gameListView.setAdapter(listActivity.gameListAdapter);
            listActivity.gameListView.setOnItemClickListener(new GameListRefreshItemClickListener(this));
            // Example: with a pageSize of 20, 20 games returned keeps or adds the footer, while 12
            // games returned removes it.
            if (activitylistresponse.response_data.size() == listActivity.pageSize) {
                if (listActivity.gameListView.getFooterViewsCount() <= 0) {
                    listActivity.gameListView.addFooterView(listActivity.footerView);
                }
            } else if (listActivity.gameListView.getFooterViewsCount() > 0) {
                listActivity.gameListView.removeFooterView(listActivity.footerView);
            }
            log((new StringBuilder("game count = ")).append(listActivity.gameList.size()).toString());
        } else {
            if (listActivity.gameList == null) {
                listActivity.gameList = new ArrayList<ActivitySummary>();
            } else {
                // Clearing reuses the existing list object, and a new adapter is then built over
                // it.
                listActivity.gameList.clear();
            }
            listActivity.gameListAdapter = new MyGameAdapter(listActivity, listActivity.gameList);
            listActivity.gameListView.setAdapter(listActivity.gameListAdapter);
            // An empty list offers no further page, so the footer is removed.
            if (listActivity.gameListView.getFooterViewsCount() > 0) {
                listActivity.gameListView.removeFooterView(listActivity.footerView);
            }
        }
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    final ActivityMyGameList listActivity;
}
