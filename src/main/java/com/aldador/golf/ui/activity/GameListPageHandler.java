/*
 * Applies one page of games to the game list screen. For filters other than ALL, or before any
 * adapter exists, the page replaces the list and a new adapter is set. For ALL with an existing
 * adapter, the page is appended and the adapter is notified. A footer stays on the list only while
 * pages come back full. A null response_data leaves the list as it was; only the loading indicator
 * is dismissed.
 */
package com.aldador.golf.ui.activity;

import com.aldador.golf.ui.adapter.MyGameAdapter;

import common.net.api.model.venue.ActivitySummary;
import common.net.api.model.venue.ActivityListResponse;
import common.net.tool.HttpCallback;

import java.util.ArrayList;

import static common.net.tool.CommonUtils.cancelLoading;

class GameListPageHandler extends HttpCallback<ActivityListResponse> {
    /**
     * constructor
     * @param activitymygamelist game list screen
     * @param filter list filter
     */
    GameListPageHandler(final ActivityMyGameList activitymygamelist, final GameListFilter filter) {
        super();
        listActivity = activitymygamelist;
        this.filter = filter;
    }

    public void handleResponse(final Object obj) {
        cancelLoading();
        ActivityListResponse activitylistresponse = (ActivityListResponse)obj;
        ArrayList<ActivitySummary> activitySummaries = activitylistresponse.response_data;
        if (activitylistresponse.response_data != null) {
            if (listActivity.gameList == null) {
                listActivity.gameList = new ArrayList<ActivitySummary>();
            }
            if (activitySummaries == null) {
                activitySummaries = new ArrayList<ActivitySummary>();
            }
            // Example: with ALL and 20 games already shown, a second page of 20 is appended to
            // give 40, and GameListRequest then asks for offset 40.
            if (filter != GameListFilter.ALL || listActivity.gameListAdapter == null) {
                listActivity.gameList = activitySummaries;
                listActivity.gameListAdapter = new MyGameAdapter(listActivity, listActivity.gameList);
                listActivity.gameListView.setAdapter(listActivity.gameListAdapter);
            } else {
                listActivity.gameList.addAll(activitySummaries);
                listActivity.gameListAdapter.notifyDataSetChanged();
            }
            // A new click listener is set after every page, so taps resolve against the current
            // gameList.
            listActivity.gameListView.setOnItemClickListener(new GameListPageItemClickListener(this));
            // a full page means more may follow, so keep the footer
            if (activitylistresponse.response_data.size() == listActivity.pageSize) {
                // Checking the footer count keeps the footer from being added a second time when
                // several full pages arrive.
                if (listActivity.gameListView.getFooterViewsCount() <= 0) {
                    listActivity.gameListView.addFooterView(listActivity.footerView);
                }
            } else if (listActivity.gameListView.getFooterViewsCount() > 0) {
                // A short page, for example 7 rows with a pageSize of 20, removes the footer.
                listActivity.gameListView.removeFooterView(listActivity.footerView);
            }
        }
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    private final GameListFilter filter;
    final ActivityMyGameList listActivity;
}
