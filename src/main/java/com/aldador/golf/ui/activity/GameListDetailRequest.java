/*
 * Describes the request for one game from the game list screen. The game id goes only into the URL
 * path after the API host, and getRequst returns null instead of a parameter map.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.util.HashMap;

import static common.net.api.ApiConfig.apiHost;

class GameListDetailRequest implements RequestSpec {
    /**
     * constructor
     * @param activitymygamelist game list screen
     * @param gameId id of the game
     */
    GameListDetailRequest(final ActivityMyGameList activitymygamelist, final int gameId) {
        super();
        listActivity = activitymygamelist;
        game_id = gameId;
    }

    public HashMap<String, Object> getRequst() {
        return null;
    }

    public String getURL() {
        // Example: game id 15 gives apiHost followed by "/v1/game/15".
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/game").append("/").append(game_id).toString();
    }
    
    private final int game_id;
    final ActivityMyGameList listActivity;
}
