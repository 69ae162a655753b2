/*
 * Opens a tapped game from a paged game list. Positions at or past gameList's size, such as the
 * footer row added after the items, are ignored. Any other tap logs an analytics event and asks
 * the screen to fetch that game's info by id.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import common.net.tool.analytics.AnalyticsHelper;

class GameListPageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param gameListPageHandler handler of the loaded page
     */
    GameListPageItemClickListener(GameListPageHandler gameListPageHandler) {
        super();
        this.gameListPageHandler = gameListPageHandler;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The footer sits at index gameList.size(), so this check keeps it from reaching
        // gameList.get.
        if (position >= gameListPageHandler.listActivity.gameList.size()) {
            return;
        }
        AnalyticsHelper.onEvent(gameListPageHandler.listActivity.self, "ballBoard_selectBallBoard");
        gameListPageHandler.listActivity.getGameInfo(gameListPageHandler.listActivity.gameList.get(position).id);
    }
    
    final GameListPageHandler gameListPageHandler;
}
