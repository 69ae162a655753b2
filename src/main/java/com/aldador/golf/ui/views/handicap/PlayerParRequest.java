/*
 * Describes the POST that records the stroke allowance for one player. The body holds the float
 * under let_rod_cnt, and the URL names the round and the player.
 */
package com.aldador.golf.ui.views.handicap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class PlayerParRequest implements RequestSpec {
    final PlayerHandicapView handicapView;
    private final float par;

    PlayerParRequest(PlayerHandicapView handicapView, float par) {
        this.handicapView = handicapView;
        this.par = par;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("let_rod_cnt", par);
        return map;
    }

    @Override
    public String getURL() {
        // For a roundId of 12 and a user_id of 34, the path ends in /v1/scorecard/12/let_rod/34.
        String url = String.format(ApiConfig.apiHost
                + "/v1/scorecard/%d/let_rod/%d",
                this.handicapView.roundId,
                this.handicapView.player.user_id);
        return url;
    }
}
