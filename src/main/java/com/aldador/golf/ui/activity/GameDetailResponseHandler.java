/*
 * Handles the game detail fetched after a tap in the game list. It dismisses loading, sets the
 * requested game id on the response, and opens the game detail screen with that id as the only
 * intent extra. It then logs the player count.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import common.net.api.model.venue.ActivityDetail;
import common.net.tool.HttpCallback;

import static common.net.tool.CommonUtils.cancelLoading;
import static common.net.tool.CommonUtils.log;

class GameDetailResponseHandler extends HttpCallback<ActivityDetail> {
    /**
     * constructor
     * @param activitymygamelist game list screen
     * @param gameId id of the game
     */
    GameDetailResponseHandler(final ActivityMyGameList activitymygamelist, final int gameId) {
        super();
        listActivity = activitymygamelist;
        game_id = gameId;
    }

    public void handleResponse(final Object obj) {
        cancelLoading();
        ActivityDetail activitydetail = (ActivityDetail)obj;
        // The intent carries the id that was requested, not the one in the response, so the detail
        // screen opens the tapped game.
        activitydetail.id = game_id;
        Intent intent = new Intent();
        intent.setClass(listActivity.self, ActivityMyGameDetail.class);
        intent.putExtra("KEY_game_detail_id", activitydetail.id);
        listActivity.startActivity(intent);
        log((new StringBuilder("player count = ")).append(activitydetail.user_count).toString());
    }

    public void handleServerError(final int errcode, final String errmsg) {
    }
    
    private final int game_id;
    final ActivityMyGameList listActivity;
}
