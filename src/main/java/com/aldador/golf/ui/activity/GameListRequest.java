/*
 * Builds the request for "/v1/games" with a fixed limit of 20. With ALL, the offset is the number
 * of games already held, so each call asks for the next page. Any other filter restarts at offset
 * 0.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.util.HashMap;

import static common.net.api.ApiConfig.apiHost;

class GameListRequest implements RequestSpec {
    /**
     * constructor
     * @param activitymygamelist game list screen
     * @param filter list filter
     */
    GameListRequest(final ActivityMyGameList activitymygamelist, final GameListFilter filter) {
        super();
        listActivity = activitymygamelist;
        this.filter = filter;
    }

    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        if (filter != GameListFilter.ALL) {
            hashmap.put("offset", Integer.valueOf(0));
        } else {
            // Example: 40 games held gives offset 40 and limit 20, and no list yet gives offset 0.
            hashmap.put("offset", Integer.valueOf(listActivity.gameList != null ? listActivity.gameList.size() : 0));
        }
        hashmap.put("limit", Integer.valueOf(20));
        return hashmap;
    }

    public String getURL() {
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/games").toString();
    }
    
    private final GameListFilter filter;
    final ActivityMyGameList listActivity;
}
