/*
 * Builds the request that hands a game to a new creator. The URL is "/v1/game/" followed by the
 * detail screen's gameId. The parameters resend the game's current course, times, price and public
 * setting, with create_uid replaced by the chosen user.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.util.HashMap;

import static com.aldador.golf.util.GolfUtils.getLongTime;
import static common.net.api.ApiConfig.apiHost;

class CreatorChangeRequest implements RequestSpec {
    /**
     * constructor
     * @param activitymygamedetail game detail screen
     * @param createUid id of the new creator
     */
    CreatorChangeRequest(final ActivityMyGameDetail activitymygamedetail, final int createUid) {
        super();
        detailActivity = activitymygamedetail;
        this.create_uid = createUid;
    }

    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        // Every value is read from gameDetail when this method is called, so the screen's game
        // detail must already be loaded.
        hashmap.put("course_id", detailActivity.gameDetail.course_id);
        // Times are divided by 1000 after getLongTime, so a value of 90000 milliseconds goes out
        // as 90 seconds.
        hashmap.put("start_time", getLongTime(detailActivity.gameDetail.start_time) / 1000L);
        hashmap.put("end_time", getLongTime(detailActivity.gameDetail.end_time) / 1000L);
        hashmap.put("price", detailActivity.gameDetail.price);
        hashmap.put("public", detailActivity.gameDetail.public_type);
        hashmap.put("create_uid", create_uid);
        // "1" keeps a closed sign-up closed, "2" keeps an open one open (as GameSaveRequest sends it)
        hashmap.put("close", detailActivity.gameDetail.status == 2 ? "1" : "2");
        return hashmap;
    }

    public String getURL() {
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/game").append("/").append(detailActivity.gameId).toString();
    }
    
    private final int create_uid;
    final ActivityMyGameDetail detailActivity;
}
