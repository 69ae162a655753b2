/*
 * Opens a tapped game from a refreshed game list. Positions at or past gameList's size, such as
 * the footer row, are ignored. Other taps log an analytics event and ask the screen to fetch that
 * game's info by the id stored at that position.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import common.net.tool.analytics.AnalyticsHelper;

class GameListRefreshItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param gameListRefreshHandler handler of the refreshed list
     */
    GameListRefreshItemClickListener(GameListRefreshHandler gameListRefreshHandler) {
        super();
        this.gameListRefreshHandler = gameListRefreshHandler;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The footer row's position equals gameList.size(), so this guard keeps it away from
        // gameList.get.
        if (position >= gameListRefreshHandler.listActivity.gameList.size()) {
            return;
        }
        AnalyticsHelper.onEvent(gameListRefreshHandler.listActivity.self, "ballBoard_selectBallBoard");
        gameListRefreshHandler.listActivity.getGameInfo(gameListRefreshHandler.listActivity.gameList.get(position).id);
    }
    
    final GameListRefreshHandler gameListRefreshHandler;
}
