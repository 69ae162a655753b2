/*
 * Describes the fetch of one scorecard's details: it has no body parameters, and its URL is the
 * API host plus /v1/scorecard/ and the given status's scorecard_id, so id 42 gives
 * <host>/v1/scorecard/42.
 */
package com.aldador.golf.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.model.scorecard.ScorecardStatus;
import common.net.tool.RequestSpec;

class ScorecardDetailRequest implements RequestSpec
{
    private final ScorecardStatus scorecard;
    final ScoreGameAdapter owner;

    ScorecardDetailRequest(ScoreGameAdapter scoregameadapter, ScorecardStatus scorecardstatus)
    {
        this.owner = scoregameadapter;
        scorecard = scorecardstatus;
    }

    @Override
    public HashMap<String, Object> getRequst()
    {
        return null;
    }

    @Override
    public String getURL()
    {
        return (new StringBuilder(String.valueOf(ApiConfig.apiHost))).append("/v1/scorecard").append("/").append(scorecard.scorecard_id).toString();
    }
}
