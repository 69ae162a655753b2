/*
 * Describes the request for the user's games at "/v1/games/my". With the flag set, getRequst
 * returns a map holding is_create_user with the value 1. Without the flag, it returns null and no
 * map is built.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.util.HashMap;

import static common.net.api.ApiConfig.apiHost;

class MyGamesRequest implements RequestSpec {
    /**
     * constructor
     * @param activitymygamelist game list screen
     * @param flag whether only games created by the user are requested
     */
    MyGamesRequest(final ActivityMyGameList activitymygamelist, final boolean flag) {
        super();
        listActivity = activitymygamelist;
        mine_only = flag;
    }

    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> hashmap = null;
        if (mine_only) {
            hashmap = new HashMap<String, Object>();
            hashmap.put("is_create_user", Integer.valueOf(1));
        }
        return hashmap;
    }

    public String getURL() {
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/games/my").toString();
    }
    
    private final boolean mine_only;
    final ActivityMyGameList listActivity;
}
