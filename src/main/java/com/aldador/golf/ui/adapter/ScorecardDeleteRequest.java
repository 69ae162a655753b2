/*
 * Builds the request for one scorecard for ScoreGameAdapter: it has no body parameters, and its
 * URL is the API host plus /v1/scorecard/{id}, so id 42 gives <host>/v1/scorecard/42.
 */
package com.aldador.golf.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ScorecardDeleteRequest implements RequestSpec
{
    private final int scorecardId;
    final ScoreGameAdapter owner;

    ScorecardDeleteRequest(ScoreGameAdapter scoregameadapter, int id)
    {
        this.owner = scoregameadapter;
        scorecardId = id;
    }

    @Override
    public HashMap<String, Object> getRequst()
    {
        return null;
    }

    @Override
    public String getURL()
    {
        return String.format((new StringBuilder(String.valueOf(ApiConfig.apiHost))).append("/v1/scorecard/%d").toString(), new Object[] {
            Integer.valueOf(scorecardId)
        });
    }
}
