/*
 * Fills the two lists of ActivityScoreList from one page of games returned by the server. With
 * request type 1 the page is split by status, 1 into scoringCards and 2 into finishedCards; with
 * type 2 the whole page goes into finishedCards. After each change the matching adapter is
 * refreshed, and the list's footer is shown only when the page came back full.
 */
package com.aldador.golf.ui.activity;

import java.util.ArrayList;

import common.net.api.model.scorecard.GameListResponse;
import common.net.api.model.scorecard.GameSummary;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreListCallback extends HttpCallback<GameListResponse> {
    private final int requestType;
    final ActivityScoreList activity;

    ScoreListCallback(ActivityScoreList activity, int type) {
        this.activity = activity;
        requestType = type;
    }

    /**
     * Returns a new list holding, in their original order, only the summaries whose status equals
     * the given value; an empty input gives an empty list.
     */
    private ArrayList<GameSummary> filterByStatus(ArrayList<GameSummary> listData, int status) {
        ArrayList<GameSummary> responseData = new ArrayList<>();
        for (GameSummary summary : listData) {
            if (summary.status == status) {
                responseData.add(summary);
            }
        }
        return responseData;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        GameListResponse superScoreCardList = (GameListResponse) response;
        // A null response_data leaves both lists untouched; the loading indicator has already been
        // closed above.
        if (superScoreCardList.response_data != null) {
            CommonUtils.log("SuperScorecardListInfo Size = " + superScoreCardList.response_data.size());
            if (1 == requestType) {
                activity.scoringCards.addAll(filterByStatus(superScoreCardList.response_data, 1));
                activity.scoringAdapter.notifyDataSetChanged();
                // Removing the footer before the size check keeps at most one footer on the list.
                if (activity.scoringListView.getFooterViewsCount() > 0) {
                    activity.scoringListView.removeFooterView(activity.scoringFooter);
                }
                // A full page signals that more may follow: with pageSize 10, a reply of 10 adds
                // the footer back, while 7 leaves it off. The test uses the whole reply's size,
                // not the filtered count.
                if (superScoreCardList.response_data.size() == activity.pageSize) {
                    activity.scoringListView.addFooterView(activity.scoringFooter);
                }
                activity.finishedCards.addAll(filterByStatus(superScoreCardList.response_data, 2));
                activity.finishedAdapter.notifyDataSetChanged();

                if (activity.finishedListView.getFooterViewsCount() > 0) {
                    activity.finishedListView.removeFooterView(activity.finishedFooter);
                }
                if (superScoreCardList.response_data.size() == activity.pageSize) {
                    activity.finishedListView.addFooterView(activity.finishedFooter);
                }
            } else if (2 == requestType) {
                activity.finishedCards.addAll(superScoreCardList.response_data);
                activity.finishedAdapter.notifyDataSetChanged();
                if (activity.finishedListView.getFooterViewsCount() > 0) {
                    activity.finishedListView.removeFooterView(activity.finishedFooter);
                }
                if (superScoreCardList.response_data.size() == activity.pageSize) {
                    activity.finishedListView.addFooterView(activity.finishedFooter);
                }
            }
        }
    }

    @Override
    public void handleServerError(int resultCode, String message) {

    }
}
